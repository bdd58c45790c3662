/*
 * Holds one font file name, relative to assets/Guj_engfont. FontAdapter adds the folder prefix
 * when it loads the font.
 */
package unnamed;

/** A font of the edit-video screen's text panel: a file in assets/Guj_engfont. */
public class FontItem {
    private final String fileName;

    public FontItem(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
