package com.calretra;

/*
 * Animals and birds greeting cards (written for the missing class): the FlowersActivity screen with its own ten
 * images (the wildlife list of CardsActivity, on the card host FlowersActivity uses). nImageType stays
 * FlowersActivity's: its storage switch knows only that value, and every card type shares one folder.
 */
public class AnimalsActivity extends FlowersActivity {
	{
		urls = new String[] {
			"http://cards.example/QuoteService/greetings/wildlife/wildlife1_uw.jpg", "http://cards.example/QuoteService/greetings/wildlife/wildlife2_ub.jpg",
			"http://cards.example/QuoteService/greetings/wildlife/wildlife3_db.jpg", "http://cards.example/QuoteService/greetings/wildlife/wildlife4_ub.jpg",
			"http://cards.example/QuoteService/greetings/wildlife/wildlife5_db.jpg", "http://cards.example/QuoteService/greetings/wildlife/wildlife6_db.jpg",
			"http://cards.example/QuoteService/greetings/wildlife/wildlife7_dw.jpg", "http://cards.example/QuoteService/greetings/wildlife/wildlife8_dw.jpg",
			"http://cards.example/QuoteService/greetings/wildlife/wildlife9_db.jpg", "http://cards.example/QuoteService/greetings/wildlife/wildlife10_db.jpg"};
	}
}
