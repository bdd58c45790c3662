/*
 * A plain mutable record that pairs a song location with an online flag. Its fields are public,
 * and the getters only read them.
 */
package unnamed;

/** One entry of the song list: an asset path (or a URL for an online song) and whether it is online. */
public class SongItem {
    public String path;
    public boolean online;

    public SongItem(String path, boolean online) {
        this.path = path;
        this.online = online;
    }

    public String getPath() {
        return path;
    }

    public boolean isOnline() {
        return online;
    }
}
