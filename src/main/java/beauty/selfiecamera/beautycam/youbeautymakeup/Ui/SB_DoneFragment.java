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

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.ButterKnife;

import oa.HostActivity;

import qa.AdManager;

import Md.GestureAttacher;

import Nd.HorizontalScrollHandler;

import Sa.ImageLoader;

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

    public static Bundle newInstance(String uri, String origUri) {
        Bundle args = new Bundle();
        args.putString("url", uri);
        args.putString("url_old", origUri);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).getSupportActionBar().show();
        ((HostActivity) getActivity()).getSupportActionBar().setTitle(R.string.your_image);
        ((HostActivity) getActivity()).setHomeVisible(true);
        ((HostActivity) getActivity()).setActionVisible(false);
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        ButterKnife.bind(this, view);
        AdManager.showBanner(getActivity(), (LinearLayout) view.findViewById(R.id.adBanner));
        Log.println(7, "url", this.imageUrl);
        Log.println(7, "urlold", this.oldImageUrl);
        ImageLoader.withActivity(getActivity()).load(this.imageUrl).into(this.imageView);
        // A digits-only value is a drawable resource id, anything else a path
        (TextUtils.isDigitsOnly(this.oldImageUrl) ? ImageLoader.withActivity(getActivity()).load(Integer.valueOf(Integer.parseInt(this.oldImageUrl))) : ImageLoader.withActivity(getActivity()).load(this.oldImageUrl)).into(this.imageViewOld);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageUrl = this.arguments.getString("url");
        this.oldImageUrl = this.arguments.getString("url_old");
        this.dataManager = ImageCache.getInstance();
        this.configManager = PanelAnimator.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HorizontalScrollView horizontalScrollView = this.bottomlayout;
        new GestureAttacher(new HorizontalScrollHandler(horizontalScrollView));
        this.tvPath.setText(this.imageUrl);
    }

    public static String getImageUrl(SB_DoneFragment fragment) {
        return fragment.imageUrl;
    }

    public static ImageCache getDataManager(SB_DoneFragment fragment) {
        return fragment.dataManager;
    }

    public void openMainActivity() {
        Intent intent = new Intent(getActivity(), SB_MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(67108864);
        getActivity().startActivity(intent);
    }
}
