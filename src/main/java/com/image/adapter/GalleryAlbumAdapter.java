/*
 * Shows photo albums in a RecyclerView, each row with the album name and photo count, a Glide
 * thumbnail loaded from the album's data file, and an SD card marker. The grid or list row layout
 * is fixed by the boolean passed to the constructor. Each created row view gets a click listener
 * that finds the tapped row's position through the stored RecyclerView and starts
 * Show_All_Album_Image with that album's bucket id and name. The RecyclerView passed in must be
 * the one hosting this adapter, because click positions are read from it.
 */
package com.image.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.model.GalleryPhotoAlbum;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryAlbumAdapter
  extends RecyclerView.Adapter<GalleryAlbumAdapter.ViewHolder>
{
  /**
   * Activity that starts the album screen when a row is tapped.
   */
  Activity macActivity;
  private ArrayList<GalleryPhotoAlbum> data;
  boolean isapply_l = false;
  private LayoutInflater mLayoutInflater;
  private Context mContext;
  /**
   * Clicked views are turned back into positions through this view, so it must be the one the
   * adapter is attached to.
   */
  RecyclerView mrecyclerView;
  
  static class ViewHolder
    extends RecyclerView.ViewHolder
  {
    ImageView sdcardicon;
    private TextView albumName;
    ImageView setimage;
    
    public ViewHolder(View itemView)
    {
      super(itemView);
      albumName = ((TextView)itemView.findViewById(R.id.list_gallery_album_tv_albumname));
      setimage = ((ImageView)itemView.findViewById(R.id.albumimage));
      sdcardicon = ((ImageView)itemView.findViewById(R.id.sdcardicon));
    }
  }
  
  public GalleryAlbumAdapter(Activity activity, Context context, ArrayList<GalleryPhotoAlbum> albums, boolean chakelayout, RecyclerView mrecyclerView)
  {
    mContext = context;
    isapply_l = chakelayout;
    data = albums;
    this.mrecyclerView = mrecyclerView;
    macActivity = activity;
  }
  
  public GalleryAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    getItemViewType(viewType);
    // The inflater is rebuilt from the stored context on every call.
    mLayoutInflater = LayoutInflater.from(mContext);
    View view = null;
    System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
    // grid or list item layout, chosen at construction
    if (isapply_l) {
      view = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
    } else {
      view = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
    }
    // One listener per created view; the position is looked up when the click happens, so the
    // listener stays correct after the view is recycled for another album.
    view.setOnClickListener(new RecyclerView_click());
    
    return new ViewHolder(view);
  }
  
  public void onBindViewHolder(GalleryAlbumAdapter.ViewHolder holder, int position)
  {
    GalleryPhotoAlbum album = data.get(position);
    // Name and count go on two lines, e.g. an album "Camera" with 42 photos shows "Camera\n42".
    holder.albumName.setText(album.getBucketName() + "\n" + album.getTotalCount());
    // Decodes at 160x160 and crops to fill the square; the limage drawable shows while loading.
    Glide.with(mContext).load(Uri.fromFile(new File(album.getData())).toString())
    .centerCrop().placeholder(R.drawable.limage).override(160, 160)
    .into(holder.setimage);
    // albums outside internal storage get an SD card marker
    if (!album.getData().contains("emulated"))
    {
      // A path such as "/storage/emulated/0/DCIM/a.jpg" hides the icon, while
      // "/storage/1234-ABCD/DCIM/a.jpg" shows it.
      holder.sdcardicon.setImageResource(R.drawable.sdicon);
      holder.sdcardicon.setVisibility(View.VISIBLE);
    }
    else
    {
      // Hiding is needed because a recycled holder may still show the icon from an SD album bound
      // earlier.
      holder.sdcardicon.setVisibility(View.GONE);
    }
    // The scale-in runs on every bind, including rebinds while scrolling.
    ScaleInAnimation animation = new ScaleInAnimation(holder.itemView);
    animation.animate();
  }
  
  @Override
public int getItemCount()
  {
    // The list is held by reference from the constructor, so the count follows that list.
    return data.size();
  }
  
  class RecyclerView_click
    implements View.OnClickListener
  {
    public void onClick(View v)
    {
      // getChildPosition maps the tapped item view to its adapter position, which indexes data.
      int itemPosition = mrecyclerView.getChildPosition(v);
      Intent intent = new Intent(mContext, Show_All_Album_Image.class);
      intent.putExtra("FOLDER_ID", data.get(itemPosition).getBucketId());
      intent.putExtra("FOLDERNAME", data.get(itemPosition).getBucketName());
      macActivity.startActivity(intent);
    }
  }

	
}
