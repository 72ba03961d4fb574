package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.MediaItem;

/**
 * A page per file: a picture, or a video with its controls.
 */
public class MediaPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<MediaItem> items;

    public MediaPagerAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = items.get(position).path;
        View page;
        if (path.endsWith(".mp4")) {
            VideoView video = new VideoView(activity);
            video.setVideoPath(path);
            video.setMediaController(new MediaController(activity));
            page = video;
        } else {
            ImageView image = new ImageView(activity);
            Glide.with(activity).load(path).into(image);
            page = image;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
