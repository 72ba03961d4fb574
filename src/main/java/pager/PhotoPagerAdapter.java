/*
 * Builds an ImageView for each GalleryImage when the pager asks for that page, loads the file at
 * its path through Glide and sets the shared click listener on it. The view itself serves as the
 * page's key object, which is why isViewFromObject only tests identity.
 */
package pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sa.GalleryImage;

/**
 * A page per picture; a tap on it goes to the given listener. Deleted pictures' pages go.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<GalleryImage> images;
    public View.OnClickListener onClick;

    public PhotoPagerAdapter(Context context, ArrayList<GalleryImage> images, View.OnClickListener onClick) {
        this.context = context;
        this.images = images;
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(images.get(position).path).into(imageView);
        imageView.setOnClickListener(onClick);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so when the data set is reported changed the pager
        // rebuilds all of them. A removed picture's page is thus dropped and the following pages
        // move up.
        return POSITION_NONE;
    }
}
