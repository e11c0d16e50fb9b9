/*
 * Dialog that shows an update described by the UpdateInfo argument and offers three paths:
 * download and install, open the store, or close and optionally ignore this version. It cannot be
 * cancelled, and a forced update also hides the ignore box and close button. submit checks the
 * storage permission first. If the permission is granted, it starts the download and swaps the
 * button row for a progress area that the callbacks drive; on error, the store button appears in
 * place of the download controls.
 */
package com.sollera.android.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.db.snappydb.dao.UpdateDao;
import com.sollera.android.model.UpdateInfo;
import com.sollera.android.service.SettingService_;
import com.sollera.android.utils.DownLoadAppUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;

import java.text.MessageFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class UpdateDialogFragment extends BaseDialogFragment{

    @FragmentArg
    UpdateInfo model;

    @ViewById
    TextView versionText;
    @ViewById
    TextView sizeText;
    @ViewById
    TextView message;
    @ViewById
    CheckBox ignore;
    @ViewById
    RelativeLayout progressLayout;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    TextView progressValue;
    @ViewById
    LinearLayout layout1;
    @ViewById
    Button submit;
    @ViewById
    Button off;
    @ViewById
    Button toAppStore;

    @Bean
    UpdateDao updateDao;
    @Bean
    PermissionsChecker permissionsChecker;

    @Override
    public void onStart() {
        super.onStart();
        fillScreenWidth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded; the update layout inflated here is the one returned to the
        // caller.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_dialog_update, container, false);
    }

    @SuppressLint("SetTextI18n")
    @AfterViews
    void afterViews(){
        // Back presses and outside taps cannot close the dialog, so only the buttons dismiss it.
        setCancelable(false);
        versionText.setText("最新版本：V"+model.getResult().getVersion());
        sizeText.setText("新版本大小："+model.getResult().getSize());
        message.setText(model.getResult().getUpdate_logs());

        // A forced update removes both ways out, leaving download or store.
        if(model.getResult().isForce_update()){
            ignore.setVisibility(View.GONE);
            off.setVisibility(View.GONE);
        } else {
            ignore.setVisibility(View.VISIBLE);
            off.setVisibility(View.VISIBLE);
        }
    }


    @Click
    void submit(){
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // When the permission is missing, the permission screen is opened with request code 0, and
        // this click does not start the download.
        if (permissionsChecker.lacksPermissions(permissions)) {
            PermissionsActivity.startActivityForResult(getActivity(), 0,"[文件存储]", permissions);
        } else {
            DownLoadAppUtils.downloadApkAndInstall(getContext(), model, new DownLoadAppUtils.CallBack() {
                @Override
                public void completed() {
                    // Completion forces the bar to its maximum and the text to 100% before
                    // dismissing, whatever the last progress value was.
                    progressBar.setProgress(progressBar.getMax());
                    progressValue.setText("100%");
                    dismissAllowingStateLoss();
                }

                @Override
                public void progress(int soFarBytes, int totalBytes) {
                    // The maximum is reset on every callback, so the bar follows the latest total
                    // byte count.
                    progressBar.setMax(totalBytes);
                    progressBar.setProgress(soFarBytes);
                    // The value is multiplied before dividing so integer division keeps the
                    // percentage: soFarBytes=3, totalBytes=4 gives 300/4 = 75, not 0.
                    progressValue.setText(MessageFormat.format("{0}%",soFarBytes*100L/totalBytes));
                }

                @Override
                public void error() {
                    // Brings the button row back with only the store button usable, since submit
                    // and the progress area are hidden.
                    layout1.setVisibility(View.VISIBLE);
                    toAppStore.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "更新失败，请前往应用商店进行更新", Toast.LENGTH_SHORT).show();
                }
            });

            // Switches from buttons to progress display once the download has been requested.
            progressLayout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.GONE);
        }
    }

    @Click
    void toAppStore(){
        SettingService_.getInstance_(getContext()).startGrade();
        dismissAllowingStateLoss();
    }

    @Click
    void off(){
        try{
            // The ignore flag is saved only when checked, keyed by this update's version.
            if(ignore.isChecked()){
                updateDao.saveUpdateIgnore(model.getResult().getVersion(), true);
            }
            dismissAllowingStateLoss();
        }catch (Exception e){
            // If saving fails, the exception is printed and the dialog stays open.
            e.printStackTrace();
        }
    }
}
