// Stand-in for the resource class of the ID-card OCR SDK (io.github.prirotra.iddetect, vendor SDK,
// not served): its ids point at the app's resources of the same names, which the in-tree camera
// views use.
package io.github.prirotra.iddetect;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int renxiangfanweixiankuang = com.sollera.android.R.drawable.renxiangfanweixiankuang;
    }
}
