/*
 * Shows the quotes that DatabaseHelper returns for the author name passed in the "authorQut"
 * extra. Each row holds the quote text and author name on alternating background shades. onCreate
 * attaches FamousListAdapter, then fills IDArr, DescArr and AuthorArr from the map keys "MSG_ID",
 * "MSG_DESC" and "MSG_AUTHOR". The adapter reads those fields directly.
 */
package com.calretra;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class AuthorQuotesActivity extends ListActivity
{
	DatabaseHelper dbHelpe = null;
	ListView famousListView = null;
	FamousListAdapter famousListadapter = null;

	private ArrayList<String> IDArr = null; 
	private ArrayList<String> DescArr = null; 
	private ArrayList<String> AuthorArr = null;

	String nameofAuth;

	private static class ViewHolder 
	{
		protected TextView authorDesc;
		protected TextView authorName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.authorsearch);

		// The launching intent must carry extras, since the result of getExtras is dereferenced
		// right away.
		Bundle extras = getIntent().getExtras(); 
		nameofAuth = extras.getString("authorQut");

		famousListView = getListView();
		famousListadapter = new FamousListAdapter();
		famousListView.setAdapter(famousListadapter);

		if(dbHelpe == null) 
		{
			dbHelpe = new DatabaseHelper(this);
		}

		Map<String, ArrayList<String>> displayMap = dbHelpe.getFamousListToDisplay(nameofAuth);

		// The adapter reads all three lists by the same position, so DescArr and AuthorArr need at
		// least as many entries as IDArr, which sets the row count.
		IDArr = displayMap.get("MSG_ID");
		DescArr = displayMap.get("MSG_DESC");
		AuthorArr = displayMap.get("MSG_AUTHOR");
	}

	private class FamousListAdapter extends BaseAdapter
	{
		public FamousListAdapter()
		{
		}

		public int getCount() 
		{
			// Reports no rows until the query has filled IDArr.
			if(IDArr == null)
			{
				return 0;
			}
			else
			{
				return IDArr.size();
			}
		}

		public Object getItem(int paramInt) 
		{
			return paramInt;
		}

		public long getItemId(int paramInt) 
		{
			return paramInt;
		}

		public View getView(int position, View convertView, ViewGroup paramViewGroup) 
		{
			View view = convertView;
			// Rows are inflated once and then recycled. The ViewHolder kept in the tag saves the
			// findViewById lookups when a recycled row is rebound.
			if (view == null)
			{
				view = getLayoutInflater().inflate(R.layout.authorquotes, null);

				ViewHolder viewHolder = new ViewHolder();
				viewHolder.authorDesc = (TextView) view.findViewById(R.id._qut);
				viewHolder.authorName = (TextView) view.findViewById(R.id._auth);

				view.setTag(viewHolder);
			}

			ViewHolder holder = (ViewHolder) view.getTag();

			int colorsArray[] = new int[]
					{
					0x30FFFFFF,
					0x30808080
					};

			// Alternates the shade by parity: row 4 gives 4 % 2 = 0 and the first color, row 3
			// gives 1 and the second.
			int colorPos = position % colorsArray.length;
			
			if (position % 2 == 0) 
			{
				view.setBackgroundColor(colorsArray[colorPos]);
			} 
			else 
			{
				view.setBackgroundColor(colorsArray[colorPos]);
			}

			holder.authorDesc.setText(DescArr.get(position));
			holder.authorName.setText(AuthorArr.get(position));

			return view;
		}
	}
}
