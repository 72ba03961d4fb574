package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

/**
 * The status saver's tabs: the status pictures, the status videos, and a message to a chat.
 */
public class MediaTabPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public int count;

    public MediaTabPagerAdapter(FragmentManager fm, Context context, int count) {
        super(fm);
        this.context = context;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 2) {
            return new MessageFragment();
        }
        StatusFragment fragment = new StatusFragment();
        Bundle args = new Bundle();
        args.putInt("type", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * The statuses of one type (0 pictures, 1 videos) in WhatsApp's statuses folder.
     */
    public static class StatusFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_status, container, false);
            int type = getArguments().getInt("type");
            String extension = type == 0 ? ".jpg" : ".mp4";
            ArrayList<MediaItem> items = new ArrayList<>();
            File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().endsWith(extension)) {
                        MediaItem item = new MediaItem();
                        item.name = file.getName();
                        item.path = file.getAbsolutePath();
                        items.add(item);
                    }
                }
            }
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.setAdapter(new SavedMediaAdapter(getActivity(), items, type));
            view.findViewById(R.id.txt_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            return view;
        }
    }

    /**
     * Sends a text to a phone number's chat.
     */
    public static class MessageFragment extends Fragment implements View.OnClickListener {
        public EditText number, message;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_message, container, false);
            number = view.findViewById(R.id.et_number);
            message = view.findViewById(R.id.et_message);
            view.findViewById(R.id.btn_send).setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View view) {
            String phone = number.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getActivity(), "Enter a phone number", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(phone) + "&text=" + Uri.encode(message.getText().toString()));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
