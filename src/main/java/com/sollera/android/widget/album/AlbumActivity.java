/*
 * Shows the device's images in a grid and lets the user pick up to maxImageCount of them, or take
 * a new photo from the first cell. AlbumHelper supplies the image buckets, which are held in the
 * static bucketList. The selection lives in the static AlbumHelper.tempSelectBitmap. The grid and
 * the "done" label are refreshed after every change and every return from another screen. Picking
 * a folder swaps the grid contents. Finishing or taking a photo may post the peccany extra to
 * EventBus, then always closes the screen.
 */
package com.sollera.android.widget.album;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.ImageBucket;
import com.sollera.android.model.ImageItem;
import com.sollera.android.model.Peccancy;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;
import com.rey.material.widget.Button;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_album)
public class AlbumActivity extends BaseActivity {

    /**
     * Request codes for the preview and folder-picker screens; the camera (11) and permission (14)
     * flows use bare literals below.
     */
    public static final int REQUEST_CODE_PREVIEW = 100;
    public static final int REQUEST_CODE_IMAGE_FOLDER = 101;

    @Bean
    PermissionsChecker permissionsChecker;

    /**
     * Only the camera permission is checked, and only before a photo is taken from the first grid
     * cell.
     */
    final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Default used when the launching intent carries no folderName; the generated subclass
     * overwrites it only when the key is present.
     */
    @Extra
    String folderName = "所有图片";

    @Extra
    int folderIndex = 0;
    /**
     * Upper limit on the shared selection size; the starter helpers always set it.
     */
    @Extra
    int maxImageCount = 4;
    @Extra
    boolean peccancy_detail;
    /**
     * When non-null, finishing or a successful camera shot posts this object on the default
     * EventBus before closing.
     */
    @Extra
    Peccancy.ResultEntity.PeccancyEntity peccany;
    @ViewById
    Button preview;
    @ViewById
    Button ok_button;
    @ViewById
    Button imageFolder;
    @ViewById
    TextView myText;
    /**
     * 显示选择指定相册的图片
     */
    public static List<ImageBucket> bucketList;
    @Bean
    AlbumGridAdapter adapter;
    @ViewById
    GridView gridView;
    private AlbumHelper helper;

    /**
     * Runs after views are bound. The first bucket is always shown first, whatever folderIndex was
     * passed. If there are no buckets, the adapter stays empty and myText appears as the grid's
     * empty view.
     */
    @AfterViews
    void afterViews() {
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());

        bucketList = helper.getImagesBucketList(false);
        // 生成选择图片的Adapter
        if (bucketList.size() > 0) {
            adapter.replaceAll(bucketList.get(0).getImageList());
        }
        gridView.setAdapter(adapter);
        gridView.setEmptyView(myText);

        setButtonText();
    }

    /**
     * The first cell opens the camera, asking for permission first if needed. Any other cell
     * toggles selection within the limit. For example, with max 4 and four chosen, tapping a fifth
     * shows a toast, while tapping one of the four removes it and the label drops to 3/4.
     */
    @ItemClick
    void gridViewItemClicked(ImageItem imageItem) {
        if (imageItem.isFirst()) {
            if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(activity,
                        14, "[相机]", PERMISSIONS);
            } else {
                selectFromCamera();
            }
        } else {
            // At the limit, only a deselection of an item already in the shared list is allowed.
            if (AlbumHelper.tempSelectBitmap.size() >= maxImageCount) {
                if (AlbumHelper.tempSelectBitmap.contains(imageItem)) {
                    AlbumHelper.removeAlbum(imageItem);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AlbumActivity.this, "超出可选图片张数", Toast.LENGTH_LONG).show();
                }
            } else {
                if (imageItem.isSelected()) {
                    AlbumHelper.removeAlbum(imageItem);
                } else {
                    AlbumHelper.addAlbum(imageItem);
                }
                adapter.notifyDataSetChanged();
            }
            setButtonText();
        }
    }

    String photoPath;

    /**
     * Does nothing when no app handles the capture intent or no target file can be created. The
     * file path is kept in photoPath so the result handler can build the ImageItem.
     */
    private void selectFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = FileUtils.getPhotoFile(this, String.valueOf(System.currentTimeMillis()));
            if (photoFile != null) {
                photoPath = photoFile.getAbsolutePath();
                // Above API 20 a FileProvider content URI is passed to the camera app; older
                // versions pass a plain file URI.
                Uri photoURI = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH ? FileProvider.getUriForFile(this, "com.sollera.android.fileProvider", photoFile) : Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, 11);
            }
        }
    }

    /**
     * Dispatches on request code. For 14, a RESULT_CANCELED from PermissionsActivity launches the
     * camera. For the preview, the grid and count are refreshed from the shared selection. For the
     * folder picker, the chosen bucket replaces the grid and it scrolls to the top. For 11, the
     * new photo is added only if below the limit, then the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED && requestCode == 14) {
            selectFromCamera();
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            adapter.notifyDataSetChanged();
            setButtonText();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE_FOLDER) {
            imageFolder.setText(data.getStringExtra("folderName"));
            folderIndex = data.getIntExtra("folderIndex", 0);
            adapter.replaceAll(bucketList.get(folderIndex).getImageList());
            gridView.smoothScrollToPosition(0);
        } else if (resultCode == RESULT_OK && requestCode == 11) {
            if (AlbumHelper.tempSelectBitmap.size() < maxImageCount) {
                ImageItem item = new ImageItem();
                item.setImagePath(photoPath);
                AlbumHelper.addAlbum(item);
                if (peccany != null) {
                    // Goes through ok_button so the EventBus post and the closing follow the same
                    // path as a manual finish.
                    ok_button.performClick();
                } else {
                    this.onBackPressed();
                }
            }
        }
    }

    @Click
    public void preview() {
        if (AlbumHelper.tempSelectBitmap.size() > 0) {
            startActivityForResult(GalleryActivity.getIntent(activity, 0), REQUEST_CODE_PREVIEW);
        }
    }

    @Click
    void imageFolder() {
        startActivityForResult(ImageFolderActivity.getIntent(activity, folderIndex), REQUEST_CODE_IMAGE_FOLDER);
    }

    @Click
    void ok_button() {
        if (peccany != null) {
            EventBus.getDefault().post(peccany);
        }
        this.onBackPressed();
    }

    /**
     * Clears every bucket's select flag and marks only bucket 0 again, because the static list
     * keeps these flags between openings.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (ImageBucket imageBucket : bucketList) {
            imageBucket.setSelect(false);
        }
        if (bucketList.size() > 0) {
            bucketList.get(0).setSelect(true);
        }
        this.finish();
    }

    /**
     * The label shows count/max, e.g. "完成(2/4)" for two picks with the default limit.
     */
    public void setButtonText() {
        ok_button.setText("完成(" + AlbumHelper.tempSelectBitmap.size() + "/" + maxImageCount + ")");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.notifyDataSetChanged();
        setButtonText();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        setButtonText();
    }

    /**
     * Leaves peccany unset, so finishing posts nothing.
     */
    public static void startActivity(Context context, int maxImageCount) {
        AlbumActivity_.intent(context).maxImageCount(maxImageCount).start();
    }

    public static void startActivity(Context context, int maxImageCount, Peccancy.ResultEntity.PeccancyEntity peccany, boolean peccancy_detail) {
        AlbumActivity_.intent(context).maxImageCount(maxImageCount).peccany(peccany).peccancy_detail(peccancy_detail).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bucketList != null) {
            bucketList.clear();
            bucketList = null;
        }
    }
}
