/*
 * Shows the finished picture and the original, a banner ad, the saved path as text, and bottom
 * buttons that go home, share, show where the picture is saved, or switch which picture is
 * visible. onCreate reads the two URL strings from the arguments, using the keys set by
 * newInstance, and fetches the ImageCache and PanelAnimator instances. onCreateView binds the
 * views through ButterKnife and loads both pictures with Glide. onViewCreated adds a bounce effect
 * to the bottom scroll bar. SB_DoneFragment_ViewBinding wires the buttons to onClick.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import W.BaseFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.ButterKnife;

import oa.HostActivity;

import qa.AdManager;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;

import me.everything.android.ui.overscroll.adapters.HorizontalScrollViewOverScrollDecorAdapter;

import com.bumptech.glide.Glide;

import ua.ImageCache;
import ua.PanelAnimator;

public class SB_DoneFragment extends BaseFragment {
    public PanelAnimator configManager;
    public ImageCache dataManager;
    @SuppressLint({"ResourceType"})
    public HorizontalScrollView bottomlayout;
    public String imageUrl;
    @SuppressLint({"ResourceType"})
    public ImageView imageView;
    public ImageView imageViewOld;
    public String oldImageUrl;
    public TextView tvPath;

    /**
     * Returns an argument Bundle, not a fragment. Its keys must match the ones read in onCreate.
     */
    public static Bundle newInstance(String uri, String origUri) {
        Bundle args = new Bundle();
        args.putString("url", uri);
        args.putString("url_old", origUri);
        return args;
    }

    /**
     * Relies on onCreate having already filled imageUrl and oldImageUrl, and on the host activity
     * being a HostActivity, which every cast here assumes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).getSupportActionBar().show();
        ((HostActivity) getActivity()).getSupportActionBar().setTitle(R.string.your_image);
        ((HostActivity) getActivity()).setHomeVisible(true);
        ((HostActivity) getActivity()).setActionVisible(false);
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        // Binding has to happen before the Glide calls below, which load into imageView and
        // imageViewOld, the fields this binding sets.
        ButterKnife.bind(this, view);
        AdManager.loadBanner(getActivity(), (LinearLayout) view.findViewById(R.id.adBanner));
        Log.println(Log.ASSERT, "url", this.imageUrl);
        Log.println(Log.ASSERT, "urlold", this.oldImageUrl);
        Glide.with(getActivity()).load(this.imageUrl).into(this.imageView);
        // A digits-only value is a drawable resource id, anything else a path
        (TextUtils.isDigitsOnly(this.oldImageUrl) ? Glide.with(getActivity()).load(Integer.valueOf(Integer.parseInt(this.oldImageUrl))) : Glide.with(getActivity()).load(this.oldImageUrl)).into(this.imageViewOld);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key.
        this.imageUrl = this.arguments.getString("url");
        this.oldImageUrl = this.arguments.getString("url_old");
        this.dataManager = ImageCache.getInstance();
        this.configManager = PanelAnimator.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The decorator is created only for its effect on bottomlayout and is not stored.
        new HorizontalOverScrollBounceEffectDecorator(new HorizontalScrollViewOverScrollDecorAdapter(this.bottomlayout));
        this.tvPath.setText(this.imageUrl);
    }

    public static String getImageUrl(SB_DoneFragment fragment) {
        return fragment.imageUrl;
    }

    public static ImageCache getDataManager(SB_DoneFragment fragment) {
        return fragment.dataManager;
    }

    /**
     * The bottom buttons: home, share, where the picture is saved, and the original or the edited
     * picture.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                openMainActivity();
                break;
            case R.id.ivShare:
                dataManager.shareImage(getActivity(), imageUrl, null);
                break;
            case R.id.ivSave:
                // Only shows a toast with imageUrl; nothing is written to storage here.
                Toast.makeText(getActivity(), "Saved to " + imageUrl, Toast.LENGTH_LONG).show();
                break;
            case R.id.ivOldImg:
                // The two image views are always switched as a pair, so after either button
                // exactly one of them is visible.
                imageViewOld.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                break;
            case R.id.ivNewImg:
                imageView.setVisibility(View.VISIBLE);
                imageViewOld.setVisibility(View.GONE);
                break;
        }
    }

    public void openMainActivity() {
        Intent intent = new Intent(getActivity(), SB_MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if SB_MainActivity is already in the task, the activities
        // above it are closed and it is brought forward instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }
}
