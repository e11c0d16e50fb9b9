// Stand-in for the ID-card OCR SDK (io.github.prirotra, vendor SDK, not served): the side of the
// card to recognise.
package io.github.prirotra.ocr;

public enum IDCardEnum {
    /** The side with the photo. */
    FaceEmblem,
    /** The side with the national emblem. */
    NationalEmblem
}
