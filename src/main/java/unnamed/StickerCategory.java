/*
 * An immutable pair of display name and asset folder. Both are fixed at construction and only read
 * afterwards.
 */
package unnamed;

/** A sticker category of the edit-video screen: a tab name and the assets folder holding its PNGs. */
public class StickerCategory {
    private final String name;
    private final String folder;

    public StickerCategory(String name, String folder) {
        this.name = name;
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }
}
