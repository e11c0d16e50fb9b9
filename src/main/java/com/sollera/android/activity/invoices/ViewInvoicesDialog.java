/*
 * A dialog that opens an invoice PDF when its view button is tapped. If storage write permission
 * is missing, the tap only asks for it. Otherwise it downloads the PDF at mPdfUrl through
 * InvoicesService, opens the saved file and dismisses itself. getDialog creates the dialog and
 * passes the URL as a fragment argument.
 */
package com.sollera.android.activity.invoices;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.service.InvoicesService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.OpenFileUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;

import java.io.File;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ViewInvoicesDialog extends BaseDialogFragment {

    final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Bean
    InvoicesService invoicesService;
    @Bean
    PermissionsChecker permissionsChecker;
    @ViewById
    TextView title_lv;

    @FragmentArg
    String mPdfUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the base class returns is discarded; the dialog always inflates
        // dialog_view_invoices.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_view_invoices, container, false);
    }

    @Click
    void view_tv() {
        if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
            // Nothing is downloaded on this path, so the user has to tap again once permission is
            // granted.
            PermissionsActivity.startActivityForResult(getActivity(), 0, "[文件存储]", PERMISSIONS);
        } else {
            invoicesService.downloadFile(this, mPdfUrl).subscribe(new BaseRx2Observer<String>(getActivity(), true) {
                @Override
                public void onNext(String filePath) {
                    // onNext receives the local path of the downloaded file, which is opened
                    // before the dialog closes.
                    OpenFileUtils.openFile(ViewInvoicesDialog.this.getActivity(), new File(filePath));
                    ViewInvoicesDialog.this.dismissAllowingStateLoss();
                }
            });
        }
    }

    public static ViewInvoicesDialog getDialog(String pdf_url) {
        // The URL goes into the arguments Bundle rather than a field, so injectFragmentArguments_
        // can restore it in onCreate.
        return ViewInvoicesDialog_.builder().mPdfUrl(pdf_url).build();
    }
}
