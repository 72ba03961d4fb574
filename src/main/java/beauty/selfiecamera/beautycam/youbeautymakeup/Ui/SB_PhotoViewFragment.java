/*
 * Full-screen pager over a list of gallery photos passed in the fragment arguments, with a
 * position label, a sliding toolbar, and share, delete and back actions. onCreate reads the list
 * and start index, ButterKnife fills the view fields during onCreateView, and onViewCreated
 * attaches the adapter, page listener and page transformer. The page listener keeps currentPos in
 * step with the shown page, and share and delete both act on the photo at that index. A confirmed
 * delete removes the file, the list entry and the MediaStore row, but while ads can be shown some
 * confirmations load an interstitial instead.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import W.BaseFragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;

import pager.PhotoPagerAdapter;

import sa.GalleryImage;

import listeners.AdListener2;

import ua.ImageCache;
import ua.MediaDeleter;

import zb.AdLoader;
import zb.AdRequest;

import qa.AdManager;

import oa.HostActivity;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;

import me.everything.android.ui.overscroll.adapters.ViewPagerOverScrollDecorAdapter;

public class SB_PhotoViewFragment extends BaseFragment {

    /**
     * The same list object is handed to PhotoPagerAdapter, so removing an entry here and then
     * calling notifyDataSetChanged is how a deleted photo leaves the pager.
     */
    public ArrayList<GalleryImage> images;
    /**
     * initialPos comes from the "pos" argument; currentPos is the index share and delete use,
     * updated by pageListener.
     */
    public int initialPos, currentPos;
    public ImageCache helper;
    public PhotoPagerAdapter pagerAdapter;
    public ViewPager mPager;
    public View toolbar;
    public TextView txtPhotoPos;
    public int adInterval;
    /**
     * Reused buffer for the label text, emptied before each rebuild.
     */
    public StringBuffer positionText;
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // While dragging, ViewPager reports the index of the leftmost visible page here, so
            // the label follows that page until the swipe settles.
            currentPos = position;
            updatePositionText();
        }

        @Override
        public void onPageSelected(int position) {
            currentPos = position;
            updatePositionText();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * For example, with currentPos 2 and five images the buffer is cleared and rebuilt as "3/5".
     */
    private void updatePositionText(){
        if(positionText.length()>0){
            positionText.delete(0,positionText.length());
        }
        positionText.append(currentPos+1).append("/").append(images.size());
        txtPhotoPos.setText(new String(positionText));
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the pager drop its pages before the view is torn down; the
        // adapter itself stays in pagerAdapter and is reattached in onViewCreated.
        mPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).getSupportActionBar().hide();
        View root = inflater.inflate(R.layout.fragment_photoview, container, false);
        ButterKnife.bind(this, root);
        LinearLayout l_banner;
        l_banner= root.findViewById(R.id.ad_view_container);
        // The banner is loaded into the ad_view_container layout of the freshly inflated view.
        AdManager.loadBanner(getActivity(),l_banner);
        return root;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments must hold "pos" and a parcelable "list"; images is later indexed without a
        // null check.
        initialPos = arguments.getInt("pos");
        images = arguments.getParcelableArrayList("list");
        helper = ImageCache.getInstance();
        positionText = new StringBuffer();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // With an empty list there is no photo at currentPos, so delete does nothing.
                if (images.isEmpty()) {
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.menu_delete));
                builder.setMessage(getString(R.string.msg_delete));
                builder.setNegativeButton(getString(R.string.btnNo), null);
                // Only the Yes button deletes; No has no listener and just closes the dialog.
                builder.setPositiveButton(getString(R.string.btnYes), new DeleteClickListener());
                builder.create().show();

                break;
            case R.id.share:
                if (images.isEmpty()) {
                    break;
                }
                // Shares the file path of the photo currently shown.
                helper.shareImage(getActivity(), images.get(currentPos).path, null);
                break;
            case R.id.back:
                getActivity().onBackPressed();
                break;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        helper.init(getActivity());
        adInterval = helper.randomInt(1, 3);
        // The adapter is built only once, so a recreated view reuses it with the same list.
        if (pagerAdapter == null) {
            pagerAdapter = new PhotoPagerAdapter(getActivity(), images, new ToolbarToggleListener());
        }
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(pageListener);
        mPager.setOffscreenPageLimit(3);
        // Passing false jumps straight to the start photo without a scroll animation; the adapter
        // must already be set for the index to be valid.
        mPager.setCurrentItem(initialPos, false);

        PageScrollListener pageScrollListener = new PageScrollListener();
        mPager.setPageTransformer(false, pageScrollListener);
        // Set directly because jumping to page 0 fires no page-selected callback, so currentPos
        // would otherwise miss the start index.
        currentPos = initialPos;
        new HorizontalOverScrollBounceEffectDecorator(new ViewPagerOverScrollDecorAdapter(mPager));



    }

    public  class PageScrollListener implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            // position is the page's offset from the current page: below -1 it is fully off to the
            // left and is hidden.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 0) {
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) {
                // A page entering from the right fades and shrinks while the negative translation
                // cancels the pager's own slide, e.g. at 0.25 alpha and scale are 0.75 and it is
                // moved left by a quarter width.
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);
                float scale = 1 - position;
                view.setScaleX(scale);
                view.setScaleY(scale);
            } else {
                view.setAlpha(0);
            }
        }
    }

    class ToolbarToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ViewPropertyAnimator animator;
            float to;
            // At rest the toolbar slides up by its own height; from any other offset, including
            // mid-animation, it returns to 0.
            if (toolbar.getTranslationY() == 0) {
                animator = toolbar.animate();
                to = -toolbar.getHeight();
            } else {
                animator = toolbar.animate();
                to = 0;
            }
            animator.translationY(to);
        }
    }


    /**
     * The dialog and the loader are kept in AdManager's static fields rather than locally, so they
     * outlive this call; the listener receives this fragment.
     */
    public void loadInterstitialAd(){
        AdManager.progressDialog=new ProgressDialog(getActivity());
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();
        AdManager.interstitial = new AdLoader(getActivity());
        AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
        AdRequest request = new AdRequest.AdRequestBuilder().build();
        AdManager.interstitial.delegate.loadAd(request.internalRequest);
        AdManager.interstitial.setAdListener(new AdListener2(this));
    }

    class DeleteClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if(AdManager.canShowAds(getActivity())){
                // while online, every second delete loads an interstitial instead of deleting here
                SB_GalleryFragment.deleteAttempts++;
                // The counter is a static field of SB_GalleryFragment shared by every fragment:
                // attempt 1 deletes, attempt 2 loads an ad, attempt 3 deletes again.
                if(SB_GalleryFragment.deleteAttempts%2==0){
                    loadInterstitialAd();
                }else{
                    // The file is deleted before the list changes, and selectedImage is kept so
                    // its path is still available for the MediaStore removal after the entry is
                    // gone.
                    GalleryImage selectedImage = images.get(currentPos);
                    MediaDeleter.getInstance().deleteFile(selectedImage.path);
                    images.remove(selectedImage);
                    mPager.getAdapter().notifyDataSetChanged();
                    MediaDeleter.getInstance().deleteFromMediaStore(getActivity().getContentResolver(), new File(selectedImage.path));

                }
            }else{
                // Without ads every confirmation deletes at once, using the same steps.
                GalleryImage selectedImage = images.get(currentPos);
                MediaDeleter.getInstance().deleteFile(selectedImage.path);
                images.remove(selectedImage);
                mPager.getAdapter().notifyDataSetChanged();
                MediaDeleter.getInstance().deleteFromMediaStore(getActivity().getContentResolver(), new File(selectedImage.path));

            }


        }
    }
}
