/*
 * Builds a list of sample images from a drawable resource array, then shows it with
 * SB_GalleryAdapter or an empty-state label. onCreate fills images, onCreateView inflates the
 * layout and sets up the host activity's action bar, and onViewCreated chooses between the list
 * and the label. ItemClickHandler is the adapter's item listener and starts the makeup screen with
 * the tapped sample.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import W.BaseFragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.Adapter.SB_GalleryAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;

import sa.GalleryImage;

import oa.HostActivity;

import ua.ItemActionListener;

/**
 * Vertical list of sample images. Tapping one opens SB_MakeupFrag with that image's drawable id.
 */
public class SB_SampleImagesFragment extends BaseFragment {


    /**
     * Filled in onCreate, before any view exists.
     */
    public ArrayList<GalleryImage> images;

    public SB_GalleryAdapter galleryAdapter;
    public RecyclerView recyclerView;
    public TextView txtEmpty;

    /**
     * Passed to the adapter, which calls it for item events.
     */
    public ItemActionListener itemListener = new ItemClickHandler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gallery_main, container, false);
        // After binding, the host is cast to SB_MainActivity to show the action bar with up
        // navigation and the samples title and to hide the menu and navigation, so any other host
        // activity fails the cast.
        ButterKnife.bind(this, root);

        ((SB_MainActivity) getActivity()).getSupportActionBar().show();
        ((SB_MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SB_MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.lblMySamples);
        ((SB_MainActivity) getActivity()).setMenuVisible(false);
        ((SB_MainActivity)getActivity()).setNavigationVisible(false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The empty label appears only when the resource array has no entries.
        if ((images == null || images.size() <= 0)) {
            txtEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Kept across view recreation, like pagerAdapter in the photo viewer.
            if (galleryAdapter == null) {
                galleryAdapter = new SB_GalleryAdapter(getActivity(), images, itemListener, false);
            }
            // A newly inflated RecyclerView has no adapter and gets the kept one; otherwise the
            // existing adapter is just refreshed.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(galleryAdapter);
            } else {
                galleryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is filled anew from the sample drawables on every creation.
        images = new ArrayList<>();
        TypedArray samples = getResources().obtainTypedArray(R.array.sample_images);
        for (int i = 0; i < samples.length(); i++) {
            // getResourceId returns the default 0 when an entry is not a resource reference.
            images.add(new GalleryImage(samples.getResourceId(i, 0)));
        }
        // The TypedArray must be recycled once read.
        samples.recycle();

    }

    class ItemClickHandler implements ItemActionListener {

        @Override
        public void onSelectionChanged(Object item) {
        }

        @Override
        public void onItemClicked(Object shareable) {

            // The adapter is expected to pass a GalleryImage; anything else fails the cast.
            GalleryImage image = (GalleryImage) shareable;

            Bundle data = new Bundle();
            // The drawable id is passed as a string under "SELECTED_IMAGES".
            data.putString("SELECTED_IMAGES", String.valueOf(image.resId));
            ((HostActivity) getActivity()).showFragment(SB_MakeupFrag.class.getName(),SB_HomeFrag.class.getName(),data);

        }
    }
}
