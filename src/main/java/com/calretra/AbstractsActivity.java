package com.calretra;

/*
 * Abstracts and patterns greeting cards (written for the missing class): the FlowersActivity screen with its own ten
 * images (the abstracts list of CardsActivity, on the card host FlowersActivity uses). nImageType stays
 * FlowersActivity's: its storage switch knows only that value, and every card type shares one folder.
 */
public class AbstractsActivity extends FlowersActivity {
	{
		urls = new String[] {
			"http://cards.example/QuoteService/greetings/abstracts/abstract1_uw.jpg", "http://cards.example/QuoteService/greetings/abstracts/abstract2_ub.jpg",
			"http://cards.example/QuoteService/greetings/abstracts/abstract3_dw.jpg", "http://cards.example/QuoteService/greetings/abstracts/abstract4_dw.jpg",
			"http://cards.example/QuoteService/greetings/abstracts/abstract5_ub.jpg", "http://cards.example/QuoteService/greetings/abstracts/abstract6_ub.jpg",
			"http://cards.example/QuoteService/greetings/abstracts/abstract7_uw.jpg", "http://cards.example/QuoteService/greetings/abstracts/abstract8_ub.jpg",
			"http://cards.example/QuoteService/greetings/abstracts/abstract9_uw.jpg", "http://cards.example/QuoteService/greetings/abstracts/abstract10_uw.jpg"};
	}
}
