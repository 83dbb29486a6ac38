/*
 * Lets the user search for quote authors in three ways: a typed name combined with an author type
 * from a spinner, a tap on one of twenty-six letter labels, or a jump to a by-country screen. The
 * spinner listener keeps the chosen type text in name1, and the search button reads that field
 * together with the typed text to build one query string. Every search path starts
 * AuthorsSearchActivity with that string under the "authornames" extra, and the by-country button
 * starts AuthorCountriesActivity instead. Buttons and letters share buttonClickEffect for pressed
 * feedback, and the lifecycle overrides pass pause, resume and destroy on to the banner ad.
 */
package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds its state in three fields shared between onCreate and the listeners it registers, so every
 * handler runs on the UI thread against the same views.
 */
public class AuthorsActivity extends Activity {
		
	/**
	 * Text of the spinner item selected last; set only by the spinner's selection listener and
	 * read by the search button to add a type after the typed name.
	 */
	String name1;
	   /**
	    * Kept as a field rather than a local because onPause, onResume and onDestroy must reach
	    * the same banner that onCreate loaded.
	    */
	   AdView adView=null;
	  /**
	   * A field so the enter-key listener on the name box can move focus here and the
	   * editor-action listener can call performClick on it.
	   */
	  Button authorSearch;
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        // The layout must be set before any findViewById call below, since each lookup
	        // searches the view tree that setContentView inflates.
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.author);
	        //Banner ad code starts here...
	        adView = (AdView)this.findViewById(R.id.adViewBannerQuotes);
	        // A default request built with no targeting or extra parameters; loading it starts the
	        // banner fetch as the screen opens.
	        AdRequest adRequest =new AdRequest.Builder().build();
	     // Load the banner with the request.
	        adView.loadAd(adRequest);
	        // Banner ad code ends here...	        
	        
				        
		//Author type names section
		    	    
	            Spinner spinner = (Spinner) findViewById(R.id.spinner1);
	            // Create an ArrayAdapter using the string array and a default spinner layout
	            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
	                    R.array.author, android.R.layout.simple_spinner_item);
	            // Specify the layout to use when the list of choices appears
	            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	            // Apply the adapter to the spinner
	            spinner.setAdapter(adapter);
	            // Spinner reports its selection here, both when the user picks an item and when
	            // the selection changes in code, such as the reset button setting position 0.
	            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    		    @Override
	    		    public void onItemSelected(AdapterView<?> parent,
	    		            View view, int position, long id) {
	    		        // Stores the item text rather than the position, so the search query
	    		        // carries the readable type label, e.g. choosing "Poet" makes name1
	    		        // "Poet".
	    		        name1= spinner.getSelectedItem().toString();
	    		    }

	    		    // Required by the listener interface; name1 keeps its last value when nothing
	    		    // is selected.
	    		    @Override
	    		    public void onNothingSelected(AdapterView<?> arg0) {
	    		    }
	    		});
	            
	 // Author search events section
	            
	           TextView texta=(TextView) findViewById(R.id.textA); 
	           // Each of the letter labels A through Z is looked up once here and given its own
	           // click and touch listener further down.
	           TextView textb=(TextView) findViewById(R.id.textB);
	           TextView textc=(TextView) findViewById(R.id.textC);
	           TextView textd=(TextView) findViewById(R.id.textD);
	           TextView texte=(TextView) findViewById(R.id.textE);
	           TextView textf=(TextView) findViewById(R.id.textF);
	           TextView textg=(TextView) findViewById(R.id.textG);
	           TextView texth=(TextView) findViewById(R.id.textH);
	           TextView texti=(TextView) findViewById(R.id.textI);
	           TextView textj=(TextView) findViewById(R.id.textJ);
	           TextView textk=(TextView) findViewById(R.id.textK);
	           TextView textl=(TextView) findViewById(R.id.textL);
	           TextView textm=(TextView) findViewById(R.id.textM);
	           TextView textn=(TextView) findViewById(R.id.textN);
	           TextView texto=(TextView) findViewById(R.id.textO);
	           TextView textp=(TextView) findViewById(R.id.textP);
	           TextView textq=(TextView) findViewById(R.id.textQ);
	           TextView textr=(TextView) findViewById(R.id.textR);
	           TextView texts=(TextView) findViewById(R.id.textS);
	           TextView textt=(TextView) findViewById(R.id.textT);
	           TextView textu=(TextView) findViewById(R.id.textU);
	           TextView textv=(TextView) findViewById(R.id.textV);
	           TextView textw=(TextView) findViewById(R.id.textW);
	           TextView textx=(TextView) findViewById(R.id.textX);
	           TextView texty=(TextView) findViewById(R.id.textY);
	           TextView textz=(TextView) findViewById(R.id.textZ);
	           // Declared final so the anonymous listeners below can read the typed text and move
	           // focus away from this box.
	           final EditText authorName=(EditText) findViewById(R.id.author_Name);
	    	 //Author Search section
	           authorSearch=(Button) findViewById(R.id.author_Search);
	           // Builds the query from the typed name and name1 and opens the search screen, or
	           // shows a short toast when both are blank.
	           authorSearch.setOnClickListener(new View.OnClickListener(){
	         	    public void onClick(View view){
	         	    	//Author searching option
	         	    	if(authorName.getText().toString().trim().length()==0&&(name1.toString().trim().length()==0)){
	             			Toast.makeText(getApplicationContext(), "Enter author name or Author type", Toast.LENGTH_SHORT).show();
	         			}else{
	         				// Unlike the letter and country intents, this one sets no
	         				// FLAG_ACTIVITY_CLEAR_TOP, so each search is placed on top of the
	         				// current back stack.
	         				Intent authorNames = new Intent(getApplicationContext(),AuthorsSearchActivity.class);
	         				// The untrimmed text is used for the query, so leading or trailing
	         				// spaces the user typed are kept in the string sent on.
	         				String urlName= authorName.getText().toString();	     			  
	         				 // A star is appended only when the text holds none, so the user can
	         				 // place their own wildcard: "Shake" becomes "Shake*", while "Sh*ke"
	         				 // stays as typed.
	         				 if(urlName.indexOf('*')<0){	    				  
	         					 // An empty name still gets the star, so a type-only search
	         					 // becomes "*" followed by the type.
	         					 urlName= urlName.concat("*");
	    			  }
	         				 // The type is added after a comma only when one is set; with name
	         				 // "Shake" and type "Poet" the query becomes "Shake*,Poet", and with
	         				 // no type it stays "Shake*".
	         				 if(name1.length()>0){
	         					urlName= urlName.concat(",");
	     	     				urlName= urlName.concat(name1);     	     				 
	     	     			}
	         				 // The receiving screen reads the query under this key, the same key
	         				 // the letter searches use in authorsNames.
	         				 authorNames.putExtra("authornames",urlName);
	         				 startActivity(authorNames); 
	         				 } 
	         	    }
	         	});
	            // Returning false lets the button's normal touch handling go on, so the click
	            // listener above still fires after the pressed effect is drawn.
	            authorSearch.setOnTouchListener(new View.OnTouchListener(){
			    	   public boolean onTouch(View view,MotionEvent event){
			    		   buttonClickEffect(view,event);
			    		   return false;
			    	   }
			      });
	            // Handles the hardware or soft Enter key on the name box by moving focus to the
	            // search button rather than running the search.
	            authorName.setOnKeyListener(new View.OnKeyListener() {
			    	   @Override
						public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
							// Stays false for every other key and action, so normal typing and the
							// Enter key release pass through to the EditText.
							boolean finished = false;
							// Only the key-down half of Enter is acted on, so one press moves
							// focus once instead of twice.
							if(arg2.getAction() == KeyEvent.ACTION_DOWN && arg1 == KeyEvent.KEYCODE_ENTER){
								//if enter key is pressed on keyboard
								authorName.clearFocus(); // removes focus from the author name field
								// The button must be made focusable, including in touch mode,
								// before requestFocus can move focus to it; otherwise the request
								// would fail and focus would not leave the text box.
								authorSearch.setFocusable(true);
								authorSearch.setFocusableInTouchMode(true);
								authorSearch.requestFocus();
								// Returning true consumes the Enter press, so the text box does
								// not also insert a newline or run its own action.
								finished = true;
							}
						// The result tells the framework whether this listener used the key event.
						return finished;
					}
			      }); 
			      // Lets the keyboard's Done action run the same search as tapping the button.
			      authorName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			    	  //If "Done" pressed on the virtual keyboard, run the search
			    	  @Override
			    	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			    	            // Other editor actions return false here and are left to the
			    	            // default handling.
			    	            boolean handled = false;
			    	            if (actionId == EditorInfo.IME_ACTION_DONE) {
			    	            	// performClick calls the button's click listener directly,
			    	            	// with the same blank check and query building, but no touch
			    	            	// event, so the darkening effect is not shown.
			    	            	authorSearch.performClick();
			    	                // Marks the Done action as used so the keyboard does not apply
			    	                // its own default behaviour.
			    	                handled = true;
			    	            }
			    	            return handled;
			    	        }
			    	});
			      	        
			      // Registered with an empty body, so focus changes on the name box cause no
			      // action.
			      authorName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						
						// Gets no use from hasFocus; the method exists only to satisfy the
						// interface.
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
						}
					});
	            
	            
	// Reset button events option
	  Button authorReset=(Button) findViewById(R.id.author_Reset);
	            // Clears both search inputs so the next search starts from a blank name and the
	            // first spinner item.
	            authorReset.setOnClickListener(new View.OnClickListener(){
	         	    public void onClick(View view){
	         	    	//Clear the author name and reset the author type
	         	    	 ((EditText)findViewById(R.id.author_Name)).setText("");
	         	    	 ((Spinner)findViewById(R.id.spinner1)).setSelection(0);
	         	    }
	         	});
	            // Gives the reset button the same pressed darkening as the search button;
	            // returning false keeps its click working.
	            authorReset.setOnTouchListener(new View.OnTouchListener(){
			    	   public boolean onTouch(View view,MotionEvent event){
			    		   buttonClickEffect(view,event);
			    		   return false;
			    	   }
			      });
	 // Author by country option
	 Button authorByCountry = (Button)findViewById(R.id.btn_authorbycountry);
	            	    // Opens the list of author countries instead of running a name search.
	            	    authorByCountry.setOnClickListener(new View.OnClickListener() {
			      			    public void onClick(View view) {
							    	   // The application context is used to build the intent, so
							    	   // only the target class matters; no data is passed on to
							    	   // the country screen.
							    	   Intent quotesIntent = new Intent(getApplicationContext(),AuthorCountriesActivity.class);
							    	   // CLEAR_TOP makes an existing AuthorCountriesActivity in
							    	   // the task come to the front with the activities above it
							    	   // removed, instead of another copy being stacked.
							    	   quotesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							    	   // Starting the activity leaves this screen in the back
							    	   // stack below the country screen.
							    	   startActivity(quotesIntent);
						    	   }
		    	   }); 
		    	   // Same pressed effect as the other buttons; returning false lets the click
		    	   // reach the listener above.
		    	   authorByCountry.setOnTouchListener(new View.OnTouchListener(){
				    	   public boolean onTouch(View view,MotionEvent event){
				    		   buttonClickEffect(view,event);
				    		   return false;
		    	   }		    		
		    	   }); 
		    	   
		    	   
    //Author names OnClick effects goes here...
		    	   
	    	    	   texta.setOnClickListener(new android.view.View.OnClickListener(){
			     			    // A tap on a letter searches for every author whose name begins
			     			    // with that letter's label text, passed as is to authorsNames.
			     			    public void onClick(View view) {			     			    	
			     			    	   // The label's current text is read at click time, so
			     			    	   // changing what a letter shows changes what gets searched.
			     			    	   authorsNames(texta.getText().toString());
			     			    	   }
			     			    });
			     			    // Each letter label has the same touch handling as the buttons, so
			     			    // it darkens while pressed and still gets its click.
			     			    texta.setOnTouchListener(new View.OnTouchListener() {
					     	 	    // Returning false after the effect means the touch stream is
					     	 	    // still handled by the view, which is what produces the click
					     	 	    // event.
					     	 	    public boolean onTouch(View view, MotionEvent event) {
					      			       buttonClickEffect(view,event);
					      			       return false;}
					     	 	});
			     			   // Labels B through Z repeat the A pairing: a click searches with
			     			   // the label text and a touch shows the pressed effect.
			     			   textb.setOnClickListener(new android.view.View.OnClickListener(){
				     			    public void onClick(View view) {
				     			    	   // With label text "B", authorsNames sends the query
				     			    	   // "B*".
				     			    	   authorsNames(textb.getText().toString());
				     			    	   
				     			    	   }
				     			    });
				     			    textb.setOnTouchListener(new View.OnTouchListener() {
						     	 	    public boolean onTouch(View view, MotionEvent event) {
						      			       buttonClickEffect(view,event);
						      			       return false;}
						     	 	});
				     			    
				     			   textc.setOnClickListener(new android.view.View.OnClickListener(){
					     			    public void onClick(View view) {
					     			    	   // The same routine serves every letter; only the
					     			    	   // label whose text is read differs.
					     			    	   authorsNames(textc.getText().toString());
					     			    	   
					     			    	   }
					     			    });
					     			    textc.setOnTouchListener(new View.OnTouchListener() {
							     	 	    public boolean onTouch(View view, MotionEvent event) {
							      			       buttonClickEffect(view,event);
							      			       return false;}
							     	 	});
					     			    
					     			   textd.setOnClickListener(new android.view.View.OnClickListener(){
						     			    public void onClick(View view) {
						     			    	   authorsNames(textd.getText().toString());
						     			    	   
						     			    	   }
						     			    });
						     			    textd.setOnTouchListener(new View.OnTouchListener() {
								     	 	    public boolean onTouch(View view, MotionEvent event) {
								      			       buttonClickEffect(view,event);
								      			       return false;}
								     	 	});
						     			    
						     			   texte.setOnClickListener(new android.view.View.OnClickListener(){
							     			    public void onClick(View view) {
							     			    	   authorsNames(texte.getText().toString());
							     			    	   
							     			    	   }
							     			    });
							     			   texte.setOnTouchListener(new View.OnTouchListener() {
									     	 	    public boolean onTouch(View view, MotionEvent event) {
									      			       buttonClickEffect(view,event);
									      			       return false;}
									     	 	});
							     			    
							     			   textf.setOnClickListener(new android.view.View.OnClickListener(){
								     			    public void onClick(View view) {
								     			    	   authorsNames(textf.getText().toString());
								     			    	   
								     			    	   }
								     			    });
								     			   textf.setOnTouchListener(new View.OnTouchListener() {
										     	 	    public boolean onTouch(View view, MotionEvent event) {
										      			       buttonClickEffect(view,event);
										      			       return false;}
										     	 	});
								     			    
								     			   textg.setOnClickListener(new android.view.View.OnClickListener(){
									     			    public void onClick(View view) {
									     			    	   authorsNames(textg.getText().toString());
									     			    	   
									     			    	   }
									     			    });
									     			    textg.setOnTouchListener(new View.OnTouchListener() {
											     	 	    public boolean onTouch(View view, MotionEvent event) {
											      			       buttonClickEffect(view,event);
											      			       return false;}
											     	 	});
									     			    
									     			   texth.setOnClickListener(new android.view.View.OnClickListener(){
										     			    public void onClick(View view) {
										     			    	   authorsNames(texth.getText().toString());
										     			    	   
										     			    	   }
										     			    });
										     			    texth.setOnTouchListener(new View.OnTouchListener() {
												     	 	    public boolean onTouch(View view, MotionEvent event) {
												      			       buttonClickEffect(view,event);
												      			       return false;}
												     	 	});
										     			    
										     			   texti.setOnClickListener(new android.view.View.OnClickListener(){
											     			    public void onClick(View view) {
											     			    	   authorsNames(texti.getText().toString());
											     			    	   
											     			    	   }
											     			    });
											     			    texti.setOnTouchListener(new View.OnTouchListener() {
													     	 	    public boolean onTouch(View view, MotionEvent event) {
													      			       buttonClickEffect(view,event);
													      			       return false;}
													     	 	});
											     			    
											     			   textj.setOnClickListener(new android.view.View.OnClickListener(){
												     			    public void onClick(View view) {
												     			    	   authorsNames(textj.getText().toString());
												     			    	   
												     			    	   }
												     			    });
												     			    textj.setOnTouchListener(new View.OnTouchListener() {
														     	 	    public boolean onTouch(View view, MotionEvent event) {
														      			       buttonClickEffect(view,event);
														      			       return false;}
														     	 	});
												     			    
												     			   textk.setOnClickListener(new android.view.View.OnClickListener(){
													     			    public void onClick(View view) {
													     			    	   authorsNames(textk.getText().toString());
													     			    	   
													     			    	   }
													     			    });
													     			    textk.setOnTouchListener(new View.OnTouchListener() {
															     	 	    public boolean onTouch(View view, MotionEvent event) {
															      			       buttonClickEffect(view,event);
															      			       return false;}
															     	 	});
													     			    
													     			   textl.setOnClickListener(new android.view.View.OnClickListener(){
														     			    public void onClick(View view) {
														     			    	   authorsNames(textl.getText().toString());
														     			    	   
														     			    	   }
														     			    });
														     			    textl.setOnTouchListener(new View.OnTouchListener() {
																     	 	    public boolean onTouch(View view, MotionEvent event) {
																      			       buttonClickEffect(view,event);
																      			       return false;}
																     	 	});
														     			    
														     			   textm.setOnClickListener(new android.view.View.OnClickListener(){
															     			    public void onClick(View view) {
															     			    	   authorsNames(textm.getText().toString());
															     			    	   
															     			    	   }
															     			    });
															     			    textm.setOnTouchListener(new View.OnTouchListener() {
																	     	 	    public boolean onTouch(View view, MotionEvent event) {
																	      			       buttonClickEffect(view,event);
																	      			       return false;}
																	     	 	});
															     			    
															     			   textn.setOnClickListener(new android.view.View.OnClickListener(){
																     			    public void onClick(View view) {
																     			    	   authorsNames(textn.getText().toString());
																     			    	   
																     			    	   }
																     			    });
																     			    textn.setOnTouchListener(new View.OnTouchListener() {
																		     	 	    public boolean onTouch(View view, MotionEvent event) {
																		      			       buttonClickEffect(view,event);
																		      			       return false;}
																		     	 	});
																     			    
																     			   texto.setOnClickListener(new android.view.View.OnClickListener(){
																	     			    public void onClick(View view) {
																	     			    	   authorsNames(texto.getText().toString());
																	     			    	   
																	     			    	   }
																	     			    });
																	     			    texto.setOnTouchListener(new View.OnTouchListener() {
																			     	 	    public boolean onTouch(View view, MotionEvent event) {
																			      			       buttonClickEffect(view,event);
																			      			       return false;}
																			     	 	});
																	     			    
																	     			   textp.setOnClickListener(new android.view.View.OnClickListener(){
																		     			    public void onClick(View view) {
																		     			    	   authorsNames(textp.getText().toString());
																		     			    	   
																		     			    	   }
																		     			    });
																		     			    textp.setOnTouchListener(new View.OnTouchListener() {
																				     	 	    public boolean onTouch(View view, MotionEvent event) {
																				      			       buttonClickEffect(view,event);
																				      			       return false;}
																				     	 	});
																		     			    
																		     			   textq.setOnClickListener(new android.view.View.OnClickListener(){
																			     			    public void onClick(View view) {
																			     			    	   authorsNames(textq.getText().toString());
																			     			    	   
																			     			    	   }
																			     			    });
																			     			    textq.setOnTouchListener(new View.OnTouchListener() {
																					     	 	    public boolean onTouch(View view, MotionEvent event) {
																					      			       buttonClickEffect(view,event);
																					      			       return false;}
																					     	 	});
																			     			    
																			     			   textr.setOnClickListener(new android.view.View.OnClickListener(){
																				     			    public void onClick(View view) {
																				     			    	   authorsNames(textr.getText().toString());
																				     			    	   
																				     			    	   }
																				     			    });
																				     			    textr.setOnTouchListener(new View.OnTouchListener() {
																						     	 	    public boolean onTouch(View view, MotionEvent event) {
																						      			       buttonClickEffect(view,event);
																						      			       return false;}
																						     	 	});
																				     			    
																				     			   texts.setOnClickListener(new android.view.View.OnClickListener(){
																					     			    public void onClick(View view) {
																					     			    	   authorsNames(texts.getText().toString());
																					     			    	   
																					     			    	   }
																					     			    });
																					     			    texts.setOnTouchListener(new View.OnTouchListener() {
																							     	 	    public boolean onTouch(View view, MotionEvent event) {
																							      			       buttonClickEffect(view,event);
																							      			       return false;}
																							     	 	});
																					     			    
																					     			   textt.setOnClickListener(new android.view.View.OnClickListener(){
																						     			    public void onClick(View view) {
																						     			    	   authorsNames(textt.getText().toString());
																						     			    	   
																						     			    	   }
																						     			    });
																						     			    textt.setOnTouchListener(new View.OnTouchListener() {
																								     	 	    public boolean onTouch(View view, MotionEvent event) {
																								      			       buttonClickEffect(view,event);
																								      			       return false;}
																								     	 	});
																						     			    
																						     			   textu.setOnClickListener(new android.view.View.OnClickListener(){
																							     			    public void onClick(View view) {
																							     			    	   authorsNames(textu.getText().toString());
																							     			    	   
																							     			    	   }
																							     			    });
																							     			    textu.setOnTouchListener(new View.OnTouchListener() {
																									     	 	    public boolean onTouch(View view, MotionEvent event) {
																									      			       buttonClickEffect(view,event);
																									      			       return false;}
																									     	 	});
																							     			    
																							     			   textv.setOnClickListener(new android.view.View.OnClickListener(){
																								     			    public void onClick(View view) {
																								     			    	   authorsNames(textv.getText().toString());
																								     			    	   
																								     			    	   }
																								     			    });
																								     			    textv.setOnTouchListener(new View.OnTouchListener() {
																										     	 	    public boolean onTouch(View view, MotionEvent event) {
																										      			       buttonClickEffect(view,event);
																										      			       return false;}
																										     	 	});
																								     			    
																								     			   textw.setOnClickListener(new android.view.View.OnClickListener(){
																									     			    public void onClick(View view) {
																									     			    	   authorsNames(textw.getText().toString());
																									     			    	   
																									     			    	   }
																									     			    });
																									     			    textw.setOnTouchListener(new View.OnTouchListener() {
																											     	 	    public boolean onTouch(View view, MotionEvent event) {
																											      			       buttonClickEffect(view,event);
																											      			       return false;}
																											     	 	});
																									     			    
																									     			   textx.setOnClickListener(new android.view.View.OnClickListener(){
																										     			    public void onClick(View view) {
																										     			    	   authorsNames(textx.getText().toString());
																										     			    	   
																										     			    	   }
																										     			    });
																										     			    textx.setOnTouchListener(new View.OnTouchListener() {
																												     	 	    public boolean onTouch(View view, MotionEvent event) {
																												      			       buttonClickEffect(view,event);
																												      			       return false;}
																												     	 	});
																										     			    
																										     			   texty.setOnClickListener(new android.view.View.OnClickListener(){
																											     			    public void onClick(View view) {
																											     			    	   authorsNames(texty.getText().toString());
																											     			    	   
																											     			    	   }
																											     			    });
																											     			    texty.setOnTouchListener(new View.OnTouchListener() {
																													     	 	    public boolean onTouch(View view, MotionEvent event) {
																													      			       buttonClickEffect(view,event);
																													      			       return false;}
																													     	 	});
																											     			    
																											     			   // Z is the last of the letter labels; onCreate ends
																											     			   // once its listeners are set.
																											     			   textz.setOnClickListener(new android.view.View.OnClickListener(){
																												     			    public void onClick(View view) {
																												     			    	   // Label text "Z" becomes the query "Z*" in
																												     			    	   // authorsNames.
																												     			    	   authorsNames(textz.getText().toString());
																												     			    	   
																												     			    	   }
																												     			    });
																												     			    // Touch feedback for Z, the same as for the other
																												     			    // labels.
																												     			    textz.setOnTouchListener(new View.OnTouchListener() {
																														     	 	    public boolean onTouch(View view, MotionEvent event) {
																														      			       buttonClickEffect(view,event);
																														      			       return false;}
																														     	 	});
		    	   
} 


// Author names search, matching every name that starts with the given text

protected void authorsNames(String nameA) {
	// The search screen is reached through the same activity class and extra key as the typed
	// search, so both paths share one receiver.
	Intent quotesIntent = new Intent(getApplicationContext(),AuthorsSearchActivity.class);
    // A star is always added after the text, with no check for one already present, e.g. "A" gives
    // "A*".
    String tempStr = nameA.concat("*");
    // Only the name pattern is sent; no author type is added to the letter searches.
    quotesIntent.putExtra("authornames", tempStr );
    // CLEAR_TOP brings an existing AuthorsSearchActivity in the task to the front, removing
    // anything stacked above it.
    quotesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	// Each tap starts the search screen, so several quick taps can start it more than once.
	startActivity(quotesIntent);
	
}

// OnValue of button change on touch
	    
	    protected void buttonClickEffect(View view, MotionEvent event) {
					// Only press, release and cancel change the look; moves and other actions fall
					// through with no effect.
					switch (event.getAction()) {
					// On press the background gets a dark filter that multiplies its colours,
					// giving the pressed look.
					case MotionEvent.ACTION_DOWN: {
						// overlay is dark with transparency
						view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
						// invalidate requests a redraw so the new filter shows at once, not only
						// at the next redraw.
						view.invalidate();
						// The break keeps the press case from falling through and clearing the
						// filter it just set.
						break;
					}
					// Release and cancel share one branch, so the darkening is removed even when
					// the finger slides off the view or the gesture is cancelled.
					case MotionEvent.ACTION_UP:
					// Without handling cancel, a cancelled touch would leave the view looking
					// pressed.
					case MotionEvent.ACTION_CANCEL: {
						// clear the overlay
						view.getBackground().clearColorFilter();
						// A redraw is needed again so the cleared background shows.
						view.invalidate();
						// Ends the release or cancel branch; any other action leaves the
						// background as it is.
						break;
					}
					}
		}
	    
	    //On_Pause,On_Resume option
	    @Override
	    public void onPause() {
	      // The ad is paused before the superclass pause, so it stops its work while the activity
	      // is still fully set up.
	      adView.pause();
	      // The superclass call is required; an activity that skips super.onPause makes the
	      // framework throw.
	      super.onPause();
	    }

	    /** Called when returning to the activity */
	    @Override
	    public void onResume() {
	      // The superclass resumes first, and the ad is resumed only after the activity is active
	      // again, the reverse order of onPause.
	      super.onResume();
	      // This restarts what adView.pause stopped.
	      adView.resume();
	    }

	    /** Called before the activity is destroyed */
	    @Override
	    public void onDestroy() {
	      // Destroy the AdView.
	      adView.destroy();
	      // The superclass runs after the ad is destroyed, so the ad is torn down while its views
	      // still exist.
	      super.onDestroy();
	    }
	    

}
