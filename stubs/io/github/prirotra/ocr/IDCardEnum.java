// Stand-in for the ID-card OCR SDK (io.github.prirotra.ocr), a vendor library not served here:
// the side of the card the camera is opened for.
package io.github.prirotra.ocr;

public enum IDCardEnum {
    FaceEmblem,
    NationalEmblem
}
