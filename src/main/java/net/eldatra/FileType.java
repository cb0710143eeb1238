/*
 * Enumerates the two cacheable file kinds. toString yields each constant's extension, so ZIP
 * prints as ".zip".
 */
package net.eldatra;

public enum FileType {

    JSON(".json"),
    ZIP(".zip");

    /**
     * The type's extension, including the period.
     */
    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
