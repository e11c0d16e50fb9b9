// Stand-in for the resource class of the NumberPicker library (net.simonvt:numberpicker, not
// served): its ids point at the app's resources of the same names, which the in-tree
// DateTimePickerDialog of this package uses.
package net.simonvt.numberpicker;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int datedialog = com.sollera.android.R.layout.datedialog;
    }

    public static final class id {
        public static final int title = com.sollera.android.R.id.title;
        public static final int submit = com.sollera.android.R.id.submit;
        public static final int cancel = com.sollera.android.R.id.cancel;
        public static final int loadingIcon = com.sollera.android.R.id.loadingIcon;
        public static final int np_date = com.sollera.android.R.id.np_date;
        public static final int np_hour = com.sollera.android.R.id.np_hour;
    }

    public static final class style {
        public static final int SampleTheme_Light = com.sollera.android.R.style.SampleTheme_Light;
    }
}
