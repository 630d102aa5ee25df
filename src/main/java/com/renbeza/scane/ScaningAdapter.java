/*
 * RecyclerView adapter that draws each {label, status} row, with a spinner while the status is "0"
 * and an icon otherwise. It keeps the list it is given, not a copy, so status changes the scan
 * screen makes to that list show once the adapter is notified.
 */
package com.renbeza.scane;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbeza.security.R;

import java.util.List;

/**
 * Rows of the scan screen. Each row is {label, status}: "0" still scanning (spinner), "1" nothing
 * to report, "2" a risk was found.
 */
public class ScaningAdapter extends RecyclerView.Adapter<ScaningAdapter.MyViewHolder> {

	private List<String[]> scanList;
	private ScaneActivity scaneActivity;

	public ScaningAdapter(List<String[]> scanList, ScaneActivity scaneActivity) {
		this.scanList = scanList;
		this.scaneActivity = scaneActivity;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(scaneActivity).inflate(R.layout.scaning_row, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		String[] row = scanList.get(position);
		// Each row needs at least two entries; any status other than "0" and "1" falls to the risk
		// icon, not only "2".
		holder.label.setText(row[0]);
		if (row[1].equals("0")) {
			// Both views' visibility is set in each branch because holders are reused; leaving one
			// out would carry a spinner or icon over from an earlier row.
			holder.progress.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.INVISIBLE);
		} else {
			holder.progress.setVisibility(View.INVISIBLE);
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageResource(row[1].equals("1") ? R.drawable.scan_row_safe : R.drawable.scan_row_risk);
		}
	}

	@Override
	public int getItemCount() {
		return scanList.size();
	}

	static class MyViewHolder extends RecyclerView.ViewHolder {
		TextView label;
		ImageView status;
		ProgressBar progress;

		MyViewHolder(View view) {
			super(view);
			label = (TextView) view.findViewById(R.id.scanlabel);
			status = (ImageView) view.findViewById(R.id.scanstatus);
			progress = (ProgressBar) view.findViewById(R.id.scanprogress);
		}
	}
}
