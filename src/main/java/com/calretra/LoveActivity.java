package com.calretra;

/*
 * Love and romance greeting cards (written for the missing class): the FlowersActivity screen with its own ten
 * images (the love list of CardsActivity, on the card host FlowersActivity uses). nImageType stays
 * FlowersActivity's: its storage switch knows only that value, and every card type shares one folder.
 */
public class LoveActivity extends FlowersActivity {
	{
		urls = new String[] {
			"http://cards.example/QuoteService/greetings/love/love1_uw.jpg", "http://cards.example/QuoteService/greetings/love/love2_ub.jpg",
			"http://cards.example/QuoteService/greetings/love/love3_dw.jpg", "http://cards.example/QuoteService/greetings/love/love4_dw.jpg",
			"http://cards.example/QuoteService/greetings/love/love5_ub.jpg", "http://cards.example/QuoteService/greetings/love/love6_ub.jpg",
			"http://cards.example/QuoteService/greetings/love/love7_uw.jpg", "http://cards.example/QuoteService/greetings/love/love8_ub.jpg",
			"http://cards.example/QuoteService/greetings/love/love9_uw.jpg", "http://cards.example/QuoteService/greetings/love/love10_uw.jpg"};
	}
}
