/*
 * Lets the user pick several images from the device's media store in a grid. multipictureclick
 * checks the storage permission where needed, then callImageLoader copies each image's id and file
 * path into parallel arrays sized by the cursor count. ImageAdapter draws one cell per entry from
 * the count, the ids and the boolean selection array, which all share the same index. setBitmap
 * loads thumbnails off the UI thread and applies each one only if its cell still shows the same
 * image.
 */
package com.minovo.android.act.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;

public class TestMultiSelectActivity extends BaseActivity
{
    GridView grdImages;
    /**
     * count, arrPath, ids and thumbnailsselection are rebuilt together in callImageLoader, and
     * index i in each refers to the same media row.
     */
    private int count;
    private String[] arrPath;
    private  boolean[] thumbnailsselection;
    ImageAdapter imageAdapter;
    private int ids[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testmultiselect);
        grdImages = findViewById(R.id.grdImages);

    }

    public void multipictureclick(View v)
    {
        // API level 23 and above go through the runtime permission check. Lower levels query
        // the media store directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callImage();
        } else {
            callImageLoader();
        }

    }

    /**
     * When READ_EXTERNAL_STORAGE is not granted, this only requests it and returns without
     * loading, so the grid stays empty after this call. When it is already granted, the images
     * load at once.
     */
    private  void callImage(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            //권한 없음
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2984);
        } else {
            // Permission has already been granted
            callImageLoader();
        }
    }


    /**
     * Queries the external images table for DATA and _ID, sorted by _ID, and copies every row into
     * the arrays before it attaches a fresh adapter. For example, 3 rows give count 3, ids and
     * arrPath of length 3, and three false selection flags, so any earlier selections are
     * discarded.
     */
    public void callImageLoader()
    {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media._ID);
        int image_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
        this.count = imagecursor.getCount();
        this.arrPath = new String[this.count];
        this.ids = new int[this.count];
        this.thumbnailsselection = new boolean[this.count];
        for (int i = 0; i < this.count; i++) {
            imagecursor.moveToPosition(i);
            this.ids[i] = imagecursor.getInt(image_column_index);
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            this.arrPath[i] = imagecursor.getString(dataColumnIndex);
            Utils.Print("multipictureclick >>"+arrPath[i]);
        }
        imageAdapter = new ImageAdapter();
        grdImages.setAdapter(imageAdapter);
        imagecursor.close();
    }

    public class ImageAdapter extends BaseAdapter
    {
        private LayoutInflater mInflater;
        public ImageAdapter()
        {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        public int getCount() {
            return count;
        }
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }


        /**
         * A cell is inflated only when there is no recycled view; otherwise the holder kept in the
         * view's tag is reused, so every per-position value is reset below.
         */
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.cell_testmulti_image, null);
                holder.imgThumb = convertView.findViewById(R.id.imgThumb);
                holder.chkImage = convertView.findViewById(R.id.chkImage);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The checkbox's view id carries the position, so the click listeners can find the
            // matching selection entry.
            holder.chkImage.setId(position);
            holder.imgThumb.setId(position);
            // thumbnailsselection is the source of truth: the listener sets the box from the
            // flipped array value rather than from the box's own toggle. For example, a false
            // entry becomes true and the box ends up checked.
            holder.chkImage.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    CheckBox cb = (CheckBox) v;
                    int id = cb.getId();
                    if (thumbnailsselection[id]) {
                        cb.setChecked(false);
                        thumbnailsselection[id] = false;
                    } else {
                        cb.setChecked(true);
                        thumbnailsselection[id] = true;
                    }
                }
            });
            holder.imgThumb.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v) {

                    int id = holder.chkImage.getId();
                    if (thumbnailsselection[id]) {
                        holder.chkImage.setChecked(false);
                        thumbnailsselection[id] = false;
                    } else {
                        holder.chkImage.setChecked(true);
                        thumbnailsselection[id] = true;
                    }
                }

            });
            // A failure while starting the thumbnail load is ignored, so the cell is still
            // returned with its checkbox state.
            try
            {
                setBitmap(holder.imgThumb, ids[position]);
            } catch (Throwable e)
            {
            }
            // Restores the checked state for this position, because a recycled checkbox still
            // shows whatever the previous position had.
            holder.chkImage.setChecked(thumbnailsselection[position]);
            holder.id = position;
            return convertView;
        }
    }

    /**
     * Tags the image view with the media id before the task starts. When the micro thumbnail
     * arrives on the UI thread, it is shown only if the tag still equals that id. For example, a
     * cell bound to id 40 and then recycled for id 41 ignores the late bitmap for 40.
     */
    private void setBitmap(final ImageView iv, final int id)
    {
        iv.setTag(id);
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>()
        {

            @Override
            protected Bitmap doInBackground(Void... voids)
            {
                return MediaStore.Images.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(),
                        id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap)
            {
                super.onPostExecute(bitmap);
                if (Integer.valueOf(id).equals(iv.getTag())) {
                    iv.setImageBitmap(bitmap);
                }
            }
        };
        task.execute();
    }

    class ViewHolder
    {
        ImageView imgThumb;
        CheckBox chkImage;
        int id;
    }

}
