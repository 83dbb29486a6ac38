package com.calretra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lansato.QuoteHelper;

/*
 * Video-quote details (written for the missing class): the PictureQuoteDetails screen for the quotes of
 * YouTubeVideoResultsActivity; its picture is a video icon that hands the quote's watch URL
 * (FILEPATHNAME) to the host, and "next 50" goes back to YouTubeVideoResultsActivity.
 */
public class YouTubeVideoQuoteDetails extends PictureQuoteDetails {
	{
		strTopicKey = "sessionVideoTOPIC";
		resultsActivity = YouTubeVideoResultsActivity.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pictureQuoteImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FilePath[nCurrQuotePos])));
			}
		});
	}

	@Override
	void showPicture(int position) {
		pictureQuoteImage.setImageResource(R.drawable.youtubevideos);
	}

	@Override
	int nextSearchPage() {
		return ++QuoteHelper.videoQuotesSearchPageNum;
	}
}
