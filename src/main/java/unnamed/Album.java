/*
 * A plain holder with public, mutable fields. AlbumAdapter shows bucketName as the tile label and
 * loads coverPath as a file.
 */
package unnamed;

/** A folder of photos in the media store: its name, the photo shown on its tile, its folder. */
public class Album {
    public String bucketName;
    public String coverPath;
    public String folderPath;

    public Album(String bucketName, String coverPath, String folderPath) {
        this.bucketName = bucketName;
        this.coverPath = coverPath;
        this.folderPath = folderPath;
    }
}
