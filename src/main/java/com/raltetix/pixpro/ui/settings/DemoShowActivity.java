/*
 * Shows the result handed over by DemoActivity: the cropped image, and the original with the four,
 * possibly rotated, crop corners marked. onCreate unpacks the extras bundle into fields before
 * initView reads them, so those two steps must stay in that order. A missing bundle leaves every
 * field null.
 */
package com.raltetix.pixpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.ActivityDemoShowBinding;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.utils.image.AlbumUtil;

public class DemoShowActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityDemoShowBinding> {
    private static final String TAG = "DemoShowActivity";
    private Context mContext;

    /**
     * The whole bundle travels as one extra under the key "bundle", which onCreate reads back.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DemoShowActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_show);
        mContext = this;

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            oriUri = bundle.getParcelable("oriUri");
            cropUri = bundle.getParcelable("resultUri");
            leftTop = bundle.getFloatArray("leftTop");
            rightTop = bundle.getFloatArray("rightTop");
            rightBottom = bundle.getFloatArray("rightBottom");
            leftBottom = bundle.getFloatArray("leftBottom");
        }

        initView();
    }

    private Uri oriUri;
    private Uri cropUri;
    private float[] leftTop;
    private float[] rightTop;
    private float[] rightBottom;
    private float[] leftBottom;

    private void initView() {
        bindingView.imgCrop.setImageURI(cropUri);
        // The original is opened again from its album path and handed to imgOri together with the
        // corners, which are in original-image pixels.
        String imagePathFromAlbum = AlbumUtil.getImagePathFromAlbum(mContext, oriUri);
        bindingView.imgOri.setBitmapAndCoords(AlbumUtil.openImage(imagePathFromAlbum),
                leftTop, rightTop, rightBottom, leftBottom);
    }
}
