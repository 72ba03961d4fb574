package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.MediaItem;

/**
 * A grid of pictures and videos; a tap opens the viewer on that one, with the list's type.
 */
public class SavedMediaAdapter extends RecyclerView.Adapter<SavedMediaAdapter.Holder> {
    public Activity activity;
    public ArrayList<MediaItem> items;
    public int type;

    public SavedMediaAdapter(Activity activity, ArrayList<MediaItem> items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public Holder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, SB_Imageshow_Activity.class);
            intent.putExtra("pos", getAdapterPosition());
            intent.putExtra("type", type);
            intent.putExtra("photodata", items);
            activity.startActivity(intent);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDisplayMetrics().widthPixels / 2));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load(items.get(position).path).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
