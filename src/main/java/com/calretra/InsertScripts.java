/*
 * Holds a fixed batch of SQL insert statements that fill the Msg_Authors table with author rows,
 * with no logic of its own. Each array element is one complete statement that a caller can pass
 * straight to a database statement executor. The statements use positional "values" with no column
 * list, so every row must supply exactly six values in the table's column order: a numeric id,
 * then five quoted text values. Nothing here opens a connection or runs SQL; the caller creates an
 * instance, reads the public array and executes the elements in whatever order it chooses.
 */
package com.calretra;

/**
 * The array field arrayF500InsertSql is built fresh for each instance and holds 500 statements
 * whose ids run consecutively from 29000 to 29499, so index i carries id 29000 + i; for example,
 * index 25 inserts id 29025 and the last index, 499, inserts id 29499. The birth-date value is
 * free text in mixed forms (full dates, bare years, era-marked years, "Unknown"), and some values
 * keep trailing spaces inside the quotes. Commas inside quotes stay within one value, and an
 * apostrophe is written as two single quotes so that the literal is not cut short.
 */
public class InsertScripts {

	/* String array to hold each insert script*/
	public String[] arrayF500InsertSql =
			{   	
				"insert into Msg_Authors values " +
				"(29000,"+ 
				"'Abraham Lincoln', "+ 
				"'February 12, 1809', " +
				"'President', " + 
				"'American', " +  
				"'http://en.wikipedia.org/wiki/Abraham_Lincoln')",

				"insert into Msg_Authors values " +
				"(29001,"+ 
				"'Basaveshwara',"+
				" '1106',"+ 
				" 'Philosopher,Statesman',"+ 
				" 'Indian',"+ 
				" 'http://en.wikipedia.org/wiki/Basava')",

				"insert into Msg_Authors values " +
				"(29002,"+
				"'Aeschylus',"+ 
				" '525 BC ',"+ 
				" 'Poet', "+
				"'Greek',"+ 
				" 'http://en.wikipedia.org/wiki/Aeschylus')",

				"insert into Msg_Authors values " +
				"(29003,"+
				"'Aesop',"+ 
				" '620 BC ',"+ 
				" 'Author',"+
				" 'Greek',"+
				" 'http://en.wikipedia.org/wiki/Aesop')",

				"insert into Msg_Authors values " +
				"(29004,"+ 
				"'Albert Einstein',"+ 
				" 'March 14, 1879',"+ 
				" 'Physicist',"+ 
				" 'German',"+
				" 'http://en.wikipedia.org/wiki/Albert_Einstein')",

				"insert into Msg_Authors values " +
				"(29005,"+
				"'Mohandas Gandhi',"+
				" 'October 2 1869', "+
				"'Leader', "+ 
				"'Indian',"+
				" 'http://en.wikipedia.org/wiki/Mohandas_Karamchand_Gandhi')",

				"insert into Msg_Authors values " +
				"(29006," +
				"'Alexander the Great', " +
				"'BC 356', " + 
				"'Emperor', " +
				"'Greece', " +
				"'http://en.wikipedia.org/wiki/Alexander_the_Great')",

				"insert into Msg_Authors values " +
				"(29007," +
				"'Buddha', " +  
				"'563 BC ', " +
				"'Leader', " +
				"'Indian', " +
				"'http://en.wikipedia.org/wiki/Gautama_Buddha')",				

				"insert into Msg_Authors values " +
				"(29008,"+
				"'Aristotle'," +
				" '384 BC ',"+ 
				" 'Philosopher'," +
				" 'Greek',"+
				" 'http://en.wikipedia.org/wiki/Aristotle')",

				"insert into Msg_Authors values " +
				"(29009,"+
				"'Ayn Rand', "+
				"'February 2 1905',"+
				" 'Writer',"+
				" 'Russian',"+
				" 'http://en.wikipedia.org/wiki/Ayn_Rand')",

				"insert into Msg_Authors values " +
				"(29010," +
				"'Benjamin Franklin'," + 
				" 'January 17 1706',"+ 
				" 'Politician',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Benjamin_Franklin')",

				"insert into Msg_Authors values " +
				"(29011,"+
				"'Alexander Graham Bell',"+ 
				" 'March 3, 1847'," +
				" 'Inventor',"+
				" 'English',"+
				" 'http://en.wikipedia.org/wiki/Alexander_Graham_Bell')",

				"insert into Msg_Authors values " +
				"(29012,"+
				"'Bill Gates',"+
				" 'October 28 1955',"+ 
				" 'Businessman',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Bill_Gates')",

				"insert into Msg_Authors values " +
				"(29013,"+
				"'Archimedes',"+
				" '287 BC ',"+
				" 'Mathematician',"+
				" 'Greek', "+
				"'http://en.wikipedia.org/wiki/Archimedes')",		

				"insert into Msg_Authors values " +
				"(29014," +
				"'Chanakya',"+ 
				" '350 BC ',"+ 
				" 'Politician',"+ 
				" 'Indian',"+ 
				" 'http://en.wikipedia.org/wiki/Chanakya')",

				"insert into Msg_Authors values " +
				"(29015,"+
				"'Charles Darwin',"+ 
				" 'February 12 1809',"+ 
				" 'Scientist',"
				+ " 'English',"+
				" 'http://en.wikipedia.org/wiki/Charles_Darwin')",

				"insert into Msg_Authors values " +
				"(29016,"+ 
				"'Charlie Chaplin',"+
				" 'April 16 1889'," +
				" 'Actor',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Charlie_Chaplin')",

				"insert into Msg_Authors values " +
				"(29017," +
				"'Confucius'," + 
				" '551 BC ',"+ 
				" 'Philosopher',"+ 
				" 'Chinese',"+ 
				" 'http://en.wikipedia.org/wiki/Confucius')",

				"insert into Msg_Authors values "+
				"(29018,"+ 
				"'Epictetus',"+ 
				" ' AD 55',"+ 
				" 'Philosopher',"+
				" 'Greek',"+
				" 'http://en.wikipedia.org/wiki/Epictetus')",

				"insert into Msg_Authors values " +
				"(29019,"+
				"'Epicurus',"+ 
				" '341 BC ',"+
				" 'Philosopher',"+
				" 'Greek',"+
				" 'http://en.wikipedia.org/wiki/Epicurus')",

				"insert into Msg_Authors values " +
				"(29020,"+
				"'Euripides',"+ 
				" '480 BC '," +
				" 'Poet',"+ 
				" 'Greek',"+
				" 'http://en.wikipedia.org/wiki/Euripides')",

				"insert into Msg_Authors values " +
				"(29021,"+
				"'George Bernard Shaw',"+
				" 'July 26 1856',"+
				" 'Dramatist',"+
				" 'Irish',"+ 
				" 'http://en.wikipedia.org/wiki/George_Bernard_Shaw')",

				"insert into Msg_Authors values " +
				"(29022,"+
				"'Julius Caesar',"+ 
				" '100 BC ',"
				+ " 'Leader',"+ 
				" 'Roman'," +
				" 'http://en.wikipedia.org/wiki/Julius_Caesar')",

				"insert into Msg_Authors values "
				+ "(29023,"+
				"'Leo Tolstoy',"+
				" 'September 9 1828'," +
				" 'Novelist', "+
				"'Russian',"+ 
				" 'http://en.wikipedia.org/wiki/Leo_Tolstoy')",

				"insert into Msg_Authors values "+
				"(29024,"+ 
				"'Lucius Annaeus Seneca'," +
				" '5 BC '," +
				" 'Statesman'," +
				" 'Roman',"+
				" 'http://en.wikipedia.org/wiki/Seneca_the_Younger')",

				"insert into Msg_Authors values " +
				"(29025,"+
				"'Adolf Hitler',"+
				" 'April 20 1889',"+ 
				" 'Politician'," +
				" 'German',"+ 
				" 'http://en.wikipedia.org/wiki/Adolf_Hitler')",

				"insert into Msg_Authors values " +
				"(29026,"+
				"'Marcus Tullius Cicero'," +
				" '106 BC '," +
				" 'Statesman'," +
				" 'Roman',"+
				" 'http://en.wikipedia.org/wiki/Cicero')",

				"insert into Msg_Authors values " +
				"(29027,"+
				"'Martin Luther King, Jr.',"+
				" 'January 15 1929',"+
				" 'Leader',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Martin_Luther_King,_Jr.')",

				"insert into Msg_Authors values "+
				"(29028,"+
				"'Guru Nanak',"+ 
				" 'April 15, 1469',"+
				" 'First Sikh Guru',"+ 
				" 'Indian', "+
				"'http://en.wikipedia.org/wiki/Guru_Nanak_Dev')",

				"insert into Msg_Authors values " +
				"(29029," +
				"'Nelson Mandela',"+
			    " 'July 18 1918',"+ 
				" 'Statesman',"+
				" 'South African', "+
				"'http://en.wikipedia.org/wiki/Nelson_Mandela')",

				"insert into Msg_Authors values "+
				"(29030," +
				"'Oscar Wilde'," +
				" 'October 16 1854', " +
				"'Dramatist',"+ 
				" 'Irish',"+ 
				" 'http://en.wikipedia.org/wiki/Oscar_Wilde')",

				"insert into Msg_Authors values " +
				"(29031,"+
				"'Plato',"+ 
				" '427 BC ',"+
				" 'Philosopher',"+ 
				" 'Greek', "+
				"'http://en.wikipedia.org/wiki/Plato')",

				"insert into Msg_Authors values "+
				"(29032,"+ 
				"'Rabindranath Tagore',"+ 
				" 'May 6 1861',"+
				" 'Poet',"+
				" 'Indian', "+ 
				"'http://en.wikipedia.org/wiki/Rabindranath_Tagore')",

				"insert into Msg_Authors values "+
				"(29033,"+ 
				"'Rumi',"+ 
				" 'September 30 1207',"+ 
				" 'Poet',"+
				" 'Persian',"+
				" 'http://en.wikipedia.org/wiki/Rumi')",

				"insert into Msg_Authors values " +
				"(29034,"+
				"'Sai Baba',"+
				" 'Unknown',"+
				" 'Leader',"+
				" 'Indian', "+
				"'http://en.wikipedia.org/wiki/Sai_Baba_of_Shirdi')",

				"insert into Msg_Authors values " +
				"(29035,"+ 
				"'Satya Sai Baba',"+
				" 'November 23 1926'," +
				" 'Spiritual Guru', "+
				"'Indian',"+ 
				" 'http://en.wikipedia.org/wiki/Sathya_Sai_Baba')",

				"insert into Msg_Authors values " +
				"(29036,"+
				"'Socrates',"+ 
				" '469 BC ',"+ 
				" 'Philosopher',"+
				" 'Greek',"+
				" 'http://en.wikipedia.org/wiki/Socrates')",

				"insert into Msg_Authors values " +
				"(29037," +
				"'Swami Vivekananda',"+ 
				" 'January 12 1863',"+ 
				" 'Clergyman',"+ 
				" 'Indian', "+
				"'http://en.wikipedia.org/wiki/Swami_Vivekananda')",

				"insert into Msg_Authors values "+
				"(29038,"+ 
				"'William Shakespeare', "+ 
				"'April 26 1564', " +
				"'Dramatist', " +
				"'English', "+ 
				"'http://en.wikipedia.org/wiki/William_Shakespeare')",

				"insert into Msg_Authors values " +
				"(29039,"+ 
				"'Marcus Aurelius', "+ 
				"'April 26, 121 AD', " +
				"'Soldier', " +
				"'Roman', "+ 
				"'http://en.wikipedia.org/wiki/Marcus_Aurelius')",

				"insert into Msg_Authors values " +
				"(29040,"+ 
				"'Plautus', "+ 
				"'254 BC ', " +
				"'Playwright', " +
				"'Roman', "+ 
				"'http://en.wikipedia.org/wiki/Plautus')",

				"insert into Msg_Authors values " +
				"(29041,"+ 
				"'Plutarch', "+ 
				"'AD 45', " +
				"'Philosopher', " +
				"'Greek', "+ 
				"'http://en.wikipedia.org/wiki/Plutarch')",

				"insert into Msg_Authors values " +
				"(29042,"+ 
				"'Pythagoras', "+ 
				"'582 BC ', " +
				"'Mathematician', " +
				"'Greek', "+ 
				"'http://en.wikipedia.org/wiki/Pythagoras')",

				"insert into Msg_Authors values " +
				"(29043,"+ 
				"'Saint Augustine', "+ 
				"'November 13, 354 ', " +
				"'Saint', " +
				"'Algeria', "+ 
				"'http://en.wikipedia.org/wiki/Augustine_of_Hippo')",

				"insert into Msg_Authors values " +
				"(29044,"+ 
				"'Benito Mussolini', "+ 
				"'July 29 1883', " +
				"'Politician', " +
				"'Italian', "+ 
				"'http://en.wikipedia.org/wiki/Benito_Mussolini')",

				"insert into Msg_Authors values " +
				"(29045,"+ 
				"'Miguel de Cervantes', "+ 
				"'September 29 1547', " +
				"'Novelist', " +
				"'Spanish', "+ 
				"'http://en.wikipedia.org/wiki/Miguel_de_Cervantes')",

				"insert into Msg_Authors values " +
				"(29046,"+ 
				"'Dalai Lama',"+
				" 'July 6 1935',"+ 
				" 'Leader',"+ 
				" 'Tibetian',"+
				" 'http://en.wikipedia.org/wiki/Dalai_Lama')",

				"insert into Msg_Authors values " +
				"(29047," +
				"'Zig Ziglar',"+ 
				" 'November 6 1926',"+ 
				" 'Author',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Zig_Ziglar')",

				"insert into Msg_Authors values " +
				"(29048,"+
				"'Galileo Galilei',"+ 
				" 'February 15, 1564',"+ 
				" 'Scientist',"+ 
				" 'Italian',"+
				" 'http://en.wikipedia.org/wiki/Galileo_Galilei')",

				"insert into Msg_Authors values "+
				"(29049,"+ 
				"'Khalil Gibran',"+ 
				" 'January 6, 1883',"+
				" 'Poet',"+ 
				" 'Lebanese American', "+
				"'http://en.wikipedia.org/wiki/Kahlil_Gibran')",

				"insert into Msg_Authors values " +
				"(29050,"+
				"'Abraham Maslow',"+ 
				" 'April 1 1908',"+
				" 'Psychologist',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Abraham_Maslow')",

				"insert into Msg_Authors values " +
				"(29051,"+ 
				"'Adam Smith',"+ 
				" 'June 5 1723',"+ 
				" 'Economist',"+ 
				" 'Scottish',"+ 
				" 'http://en.wikipedia.org/wiki/Adam_Smith')",

				"insert into Msg_Authors values "+
				"(29052," +
				"'Al Capone',"+ 
				" 'January 17, 1899',"+
				" 'Criminal',"+ 
				" 'Gangster',"+ 
				" 'http://en.wikipedia.org/wiki/Al_Capone')",

				"insert into Msg_Authors values "+
				"(29053,"+ 
				"'Albert Schweitzer',"+ 
				" 'January 14 1875',"+
				" 'Theologian'," +
				" 'German',"+
				" 'http://en.wikipedia.org/wiki/Albert_Schweitzer')",

				"insert into Msg_Authors values "+
				"(29054,"+ 
				"'Aldous Huxley',"+
				" 'July 26 1894',"+ 
				" 'Novelist',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Aldous_Huxley')",

				"insert into Msg_Authors values "+
				"(29055," +
				"'Alexander Hamilton', "+
				"'January 11 1755', "+
				"'Politician', "+
				"'American', "+ 
				"'http://en.wikipedia.org/wiki/Alexander_Hamilton')",

				"insert into Msg_Authors values "+
				"(29056,"+ 
				"'Alexander Pope',"+ 
				" 'May 21 1688',"+ 
				" 'Poet',"+ 
				" 'English',"+
				" 'http://en.wikipedia.org/wiki/Alexander_Pope')",

				"insert into Msg_Authors values "+
				"(29057,"+ 
				"'Alexandre Dumas',"+ 
				" 'July 24 1802',"+
				" 'Dramatist',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/Alexandre_Dumas')",

				"insert into Msg_Authors values " +
				"(29058," +
				"'Alexis de Tocqueville',"+ 
				" 'July 29 1805',"+ 
				" 'Scientist',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/Alexis_de_Tocqueville')",

				"insert into Msg_Authors values " +
				"(29059,"+
				"'Alfred Lord Tennyson',"+
				" 'August 6 1809',"+ 
				" 'Poet',"+ 
				" 'English',"+
				" 'http://en.wikipedia.org/wiki/Alfred,_Lord_Tennyson')",

				"insert into Msg_Authors values "+
				"(29060,"+ 
				"'Arthur Schopenhauer',"+ 
				" 'February 22 1788',"+ 
				" 'Philosopher',"+ 
				" 'German',"+
				" 'http://en.wikipedia.org/wiki/Arthur_Schopenhauer')",

				"insert into Msg_Authors values " +
				"(29061," +
				"'Benjamin Disraeli',"+ 
				" 'December 21 1804',"+ 
				" 'Statesman',"+ 
				" 'British',"+
				" 'http://en.wikipedia.org/wiki/Benjamin_Disraeli')",

				"insert into Msg_Authors values " +
				"(29062,"+
				"'Blaise Pascal',"+
				" 'June 19 1623',"+
				" 'Philosopher',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/Blaise_Pascal')",

				"insert into Msg_Authors values " +
				"(29063," +
				"'Booker T. Washington',"+ 
				" 'April 5 1856',"+ 
				" 'Educator',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Booker_T._Washington')",

				"insert into Msg_Authors values " +
				"(29064,"+ 
				"'Bruce Lee',"+ 
				" 'November 27 1940',"+
				" 'Actor',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Bruce_Lee')",

				"insert into Msg_Authors values " +
				"(29065," +
				"'C. S. Lewis',"+ 
				" 'November 29 1898',"+ 
				" 'Author',"+
				" 'British',"+
				" 'http://en.wikipedia.org/wiki/C._S._Lewis')",

				"insert into Msg_Authors values "+
				"(29066,"+
				"'Carl Jung',"+
				" 'July 26 1875',"+ 
				" 'Psychologist',"+ 
				" 'Swiss',"+ 
				" 'http://en.wikipedia.org/wiki/Carl_Jung')",

				"insert into Msg_Authors values " +
				"(29067," +
				"'Charles Dickens',"+ 
				" 'February 7 1812',"+ 
				" 'Novelist',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Charles_Dickens')",

				"insert into Msg_Authors values " +
				"(29068,"+ 
				"'Dr.Seuss',"+
				" 'March 2, 1904',"+ 
				" 'Writer',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Dr._Seuss')",

				"insert into Msg_Authors values " +
				"(29069,"+ 
				"'Edmund Burke',"+
				" 'January 12 1729',"+ 
				" 'Statesman',"+
				" 'Irish',"+
				" 'http://en.wikipedia.org/wiki/Edmund_Burke')",

				"insert into Msg_Authors values " +
				"(29070,"+ 
				"'Florence Nightingale',"+ 
				" 'May 12, 1820',"+ 
				" 'Activist',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Florence_Nightingale')",

				"insert into Msg_Authors values " +
				"(29071,"+ 
				"'Francis Bacon',"+ 
				" 'January 21 1561',"+ 
				" 'Philosopher',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Francis_Bacon')",

				"insert into Msg_Authors values "+
				"(29072,"+ 
				"'Francois de La Rochefoucauld',"+
				" 'September 15 1613',"+ 
				" 'Writer',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/François_de_La_Rochefoucauld')",

				"insert into Msg_Authors values " +
				"(29073,"+ 
				"'Fyodor Dostoevsky',"+ 
				" 'November 11 1821',"+ 
				" 'Novelist',"+
				" 'Russian',"+
				" 'http://en.wikipedia.org/wiki/Fyodor_Dostoyevsky')",

				"insert into Msg_Authors values " +
				"(29074," +
				"'George Eliot',"+ 
				" 'November 22 1819',"+ 
				" 'Author',"+ 
				" 'British',"+
				" 'http://en.wikipedia.org/wiki/George_Eliot')",

				"insert into Msg_Authors values "+
				"(29075,"+ 
				"'George Washington',"+
				" 'February 22 1732',"+ 
				" 'President',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/George_Washington')",

				"insert into Msg_Authors values "+
				"(29076,"+ 
				"'Henri Frederic Amiel',"+ 
				" 'September 27 1821',"+ 
				" 'Philosopher',"+ 
				" 'Swiss',"+ 
				" 'http://en.wikipedia.org/wiki/Henri-Frédéric_Amiel')",

				"insert into Msg_Authors values "+
				"(29077,"+ 
				"'Henry Ward Beecher',"+ 
				" 'June 24 1813',"+ 
				" 'Clergyman',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Henry_Ward_Beecher')",

				"insert into Msg_Authors values "+
				"(29078,"+ 
				"'Honore de Balzac',"+ 
				" 'May 20 1799',"+ 
				" 'Novelist',"+ 
				" 'French',"+
				" 'http://en.wikipedia.org/wiki/Honoré_de_Balzac')",

				"insert into Msg_Authors values "+
				"(29079,"+ 
				"'John Adams',"+ 
				" 'October 30 1735',"+ 
				" 'President',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/John_Adams')",

				"insert into Msg_Authors values " +
				"(29080," +
				"'John Keats',"+ 
				" 'October 31 1795',"+ 
				" 'Poet',"+ 
				" 'English', "+
				"'http://en.wikipedia.org/wiki/John_Keats')",

				"insert into Msg_Authors values "+
				"(29081," +
				"'Karl Marx',"+ 
				" 'May 5 1818',"+ 
				" 'Philosopher',"+ 
				" 'German',"+ 
				" 'http://en.wikipedia.org/wiki/Karl_Marx')",

				"insert into Msg_Authors values "+
				"(29082,"+ 
				"'Lao Tzu', "+
				"'BC 400', "+ 
				"'Philosopher',"+ 
				" 'Chinese',"+ 
				" 'http://en.wikipedia.org/wiki/Laozi')",

				"insert into Msg_Authors values " +
				"(29083,"+
				"'Leonardo da Vinci',"+
				" 'April 15 1452',"+
				" 'Artist',"+
				" 'Italian',"+
				" 'http://en.wikipedia.org/wiki/Leonardo_da_Vinci')",

				"insert into Msg_Authors values " +
				"(29084,"+
				"'Meister Eckhart',"+ 
				" '1260',"+ 
				" 'Philosopher',"+ 
				" 'German',"+ 
				" 'http://en.wikipedia.org/wiki/Meister_Eckhart')",

				"insert into Msg_Authors values "+
				"(29085,"+
				"'Michel de Montaigne',"+ 
				" 'February 28 1533',"+ 
				" 'Philosopher',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/Michel_de_Montaigne')",

				"insert into Msg_Authors values "+
				"(29086,"+ 
				"'Michelangelo', "+
				"'March 6, 1475', "+
				"'Artist', "+
				"'Italian', "+ 
				"'http://en.wikipedia.org/wiki/Michelangelo')",

				"insert into Msg_Authors values "+
				"(29087,"+
				"'Mother Teresa',"+
				" 'August 26 1910',"+
				" 'Leader',"+
				" 'Indian',"+
				" 'http://en.wikipedia.org/wiki/Mother_Teresa')",

				"insert into Msg_Authors values "+
				"(29088,"+ 
				"'Niccolo Machiavelli',"+ 
				" 'May 3 1469',"+ 
				" 'Writer',"+ 
				" 'Italian',"+ 
				" 'http://en.wikipedia.org/wiki/Niccolò_Machiavelli')",

				"insert into Msg_Authors values " +
				"(29089,"+ 
				"'Rene Descartes',"+ 
				" 'March 31 1596',"+ 
				" 'Mathematician',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/René_Descartes')",

				"insert into Msg_Authors values "+
				"(29090,"+ 
				"'Samuel Adams',"+ 
				" 'September 27, 1722',"+ 
				" 'Statesman',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Samuel_Adams')",

				"insert into Msg_Authors values "+
				"(29091,"+ 
				"'Sitting Bull',"+ 
				" '1831',"+ 
				" 'Statesman',"+ 
				" 'Lakotan', "+
				"'http://en.wikipedia.org/wiki/Sitting_Bull')",

				"insert into Msg_Authors values "+
				"(29092,"+
				"'Stephen Hawking',"+ 
				" 'January 8, 1942',"+ 
				" 'Physicist',"+ 
				" 'British',"+
				" 'http://en.wikipedia.org/wiki/Stephen_Hawking')",

				"insert into Msg_Authors values "+
				"(29093,"+
				"'Sun Tzu',"+ 
				" 'Unknown',"+ 
				" 'Philosopher',"+ 
				" 'Chinese',"+ 
				" 'http://en.wikipedia.org/wiki/Sun_Tzu')",

				"insert into Msg_Authors values "+
				"(29094,"+ 
				"'Thomas Carlyle',"+ 
				" 'December 4 1795',"+ 
				" 'Philosopher',"+
				" 'Scottish',"+ 
				" 'http://en.wikipedia.org/wiki/Thomas_Carlyle')",

				"insert into Msg_Authors values "+
				"(29095,"+
				"'Thomas Fuller',"+ 
				" 'June 19 1608',"+ 
				" 'Clergyman',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Thomas_Fuller')",

				"insert into Msg_Authors values "+
				"(29096,"+
				"'Thomas Hobbes',"+
				" 'April 5 1588',"+
				" 'Philosopher',"+
				" 'English',"+
				" 'http://en.wikipedia.org/wiki/Thomas_Hobbes')",

				"insert into Msg_Authors values "+
				"(29097,"+
				"'Thomas Jefferson',"+
				" 'April 13 1743',"+
				" 'President',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Thomas_Jefferson')",

				"insert into Msg_Authors values "+
				"(29098,"+ 
				"'William Hazlitt',"+ 
				" 'April 10 1778',"+ 
				" 'Critic',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/William_Hazlitt')",

				"insert into Msg_Authors values " +
				"(29099,"+
				"'William Wordsworth',"+
				" 'April 7 1770',"+
				" 'Poet',"+
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/William_Wordsworth')",

				"insert into Msg_Authors values "+
				"(29100,"+ 
				"'Andrew Carnegie', "+
				"'November 25 1835', "+
				"'Businessman', "+
				"'American', "+ 
				"'http://en.wikipedia.org/wiki/Andrew_Carnegie')",

				"insert into Msg_Authors values "+
				"(29101,"+ 
				"'Al Pacino', "+
				"'April 25, 1940', "+
				"'Actor', "+
				"'American', "+ 
				"'http://en.wikipedia.org/wiki/Al_Pacino')",

				"insert into Msg_Authors values "+
				"(29102,"+ 
				"'Albert Camus', "+
				"'November 7 1913', "+
				"'Philosopher', "+
				"'French', "+ 
				"'http://en.wikipedia.org/wiki/Albert_Camus')",

				"insert into Msg_Authors values "+
				"(29103,"+
				"'Alfred Adler', "+
				"'February 7 1870', "+
				"'Psychologist', "+
				"'Austrian', "+
				"'http://en.wikipedia.org/wiki/Alfred_Adler')",

				"insert into Msg_Authors values "+
				"(29104,"+
				"'Alfred Hitchcock', "+
				"'August 13 1899', "+
				"'Director', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Alfred_Hitchcock')",

				"insert into Msg_Authors values "+
				"(29105,"+
				"'Ambrose Bierce', "+
				"'June 24 1842', "+
				"'Journalist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Ambrose_Bierce')",

				"insert into Msg_Authors values "+
				"(29106,"+
				"'Amelia Earhart', "+
				"'July 24, 1897', "+
				"'Aviator', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Amelia_Earhart')",

				"insert into Msg_Authors values "+
				"(29107,"+
				"'Anais Nin', "+
				"'February 21 1903', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Anaïs_Nin')",

				"insert into Msg_Authors values "+
				"(29108,"+
				"'Andrew Jackson', "+
				"'March 15 1767', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Andrew_Jackson')",

				"insert into Msg_Authors values "+
				"(29109,"+
				"'Andy Rooney', "+
				"'January 14 1919', "+
				"'Journalist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Andy_Rooney')",

				"insert into Msg_Authors values "+
				"(29110,"+
				"'Andy Warhol', "+
				"'August 6 1927', "+
				"'Artist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Andy_Warhol')",

				"insert into Msg_Authors values "+
				"(29111,"+
				"'Anne Frank', "+
				"'June 12 1929', "+
				"'Writer', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Anne_Frank')",

				"insert into Msg_Authors values "+
				"(29112,"+
				"'Ansel Adams', "+
				"'February 20 1902', "+
				"'Photographer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Ansel_Adams')",

				"insert into Msg_Authors values "+
				"(29113,"+
				"'Antoine de Saint-Exupery', "+
				"'June 29 1900', "+
				"'Novelist', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Antoine_de_Saint-Exupéry')",

				"insert into Msg_Authors values "+
				"(29114,"+
				"'Arthur Miller', "+
				"'October 17 1915', "+
				"'Playwright', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Arthur_Miller')",

				"insert into Msg_Authors values "+
				"(29115,"+
				"'Audrey Hepburn', "+
				"'May 4 1929', "+
				"'Actress', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Audrey_Hepburn')",

				"insert into Msg_Authors values "+
				"(29116,"+
				"'B. F. Skinner', "+
				"'March 20 1904', "+
				"'Psychologist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/B._F._Skinner')",

				"insert into Msg_Authors values "+
				"(29117,"+
				"'Barack Obama', "+
				"'August 4 1961', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Barack_Obama')",

				"insert into Msg_Authors values "+
				"(29118,"+
				"'Bertrand Russell', "+
				"'May 18 1872', "+
				"'Philosopher', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Bertrand_Russell')",

				"insert into Msg_Authors values "+
				"(29119,"+
				"'Bill Clinton', "+
				"'August 19 1946', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bill_Clinton')",

				"insert into Msg_Authors values "+
				"(29120,"+
				"'Bill Cosby', "+
				"'July 12 1937', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bill_Cosby')",

				"insert into Msg_Authors values "+
				"(29121,"+
				"'Bob Hope', "+
				"'May 29 1903', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bob_Hope')",

				"insert into Msg_Authors values "+
				"(29122,"+
				"'Bob Marley', "+
				"'February 6 1945', "+
				"'Musician', "+
				"'Jamaican', "+
				"'http://en.wikipedia.org/wiki/Bob_Marley')",

				"insert into Msg_Authors values "+
				"(29123,"+
				"'Brian Tracy', "+
				"'November 27 1944', "+
				"'Author', "+
				"'Canadian', "+
				"'http://en.wikipedia.org/wiki/Brian_Tracy')",

				"insert into Msg_Authors values "+
				"(29124,"+
				"'Charles de Gaulle', "+
				"'November 22 1890', "+
				"'Leader', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Charles_de_Gaulle')",

				"insert into Msg_Authors values "+
				"(29125,"+
				"'Charles Stanley', "+
				"'September 25 1932', "+
				"'Clergyman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Charles_Stanley')",

				"insert into Msg_Authors values "+
				"(29126,"+
				"'Chris Rock', "+
				"'February 7 1965', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Chris_Rock')",

				"insert into Msg_Authors values "+
				"(29127,"+
				"'Christian Nestell Bovee', "+
				"'1820', "+
				"'Author', "+
				"'American', "+
				"'http://wiki.answers.com/Q/Who_was_Christian_Bovee')",

				"insert into Msg_Authors values "+
				"(29128,"+
				"'Christopher Fry', "+
				"'December 18 1907', "+
				"'Playwright', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Christopher_Fry')",

				"insert into Msg_Authors values "+
				"(29129,"+
				"'Coco Chanel', "+
				"'August 19 1883', "+
				"'Designer', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Coco_Chanel')",

				"insert into Msg_Authors values "+
				"(29130,"+
				"'Colin Powell', "+
				"'April 5 1937', "+
				"'Statesman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Colin_Powell')",

				"insert into Msg_Authors values "+
				"(29131," +
				"'David Herbert Lawrence', "+
				"'September 11 1885', "+
				"'Writer', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/D._H._Lawrence')",

				"insert into Msg_Authors values "+
				"(29132," +
				"'Dale Carnegie', "+
				"'November 24 1888', "+
				"'Writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dale_Carnegie')",

				"insert into Msg_Authors values "+
				"(29133,"+
				"'David Ogilvy', "+
				"'June 23 1911', "+
				"'Businessman', "+ 
				"'American', "+
				"'http://en.wikipedia.org/wiki/David_Ogilvy')",

				"insert into Msg_Authors values "+
				"(29134,"+
				"'Deepak Chopra', "+
				"'October 22 1946', "+
				"'Philosopher', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Deepak_Chopra')",

				"insert into Msg_Authors values "+
				"(29135,"+
				"'Donald Trump', "+
				"'June 14 1946', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Donald_Trump')",

				"insert into Msg_Authors values "+
				"(29136,"+
				"'Dorothy Parker', "+
				"'August 22, 1893', "+
				"'Poet, short story writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dorothy_Parker')",

				"insert into Msg_Authors values "+
				"(29137,"+
				"'Dwight L. Moody', "+
				"'February 5 1837', "+
				"'Clergyman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dwight_L._Moody')",

				"insert into Msg_Authors values "+
				"(29138,"+
				"'e. e. cummings', "+
				"'October 14 1894', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/E._E._Cummings')",

				"insert into Msg_Authors values "+
				"(29139,"+
				"'Edgar Allan Poe', "+
				"'January 19 1809', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Edgar_Allan_Poe')",

				"insert into Msg_Authors values "+
				"(29140,"+
				"'Elbert Hubbard', "+
				"'June 19 1859', "+
				"'Writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Elbert_Hubbard')",

				"insert into Msg_Authors values "+
				"(29141,"+
				"'Eleanor Roosevelt', "+
				"'October 11 1884', "+
				"'First Lady', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Eleanor_Roosevelt')",

				"insert into Msg_Authors values "+
				"(29142,"+
				"'Elie Wiesel', "+
				"'September 30 1928', "+
				"'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Elie_Wiesel')",

				"insert into Msg_Authors values "+
				"(29143,"+
				"'Elizabeth Barrett Browning', "+
				"'March 6 1806', "+
				"'Poet', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Elizabeth_Barrett_Browning')",

				"insert into Msg_Authors values "+
				"(29144,"+
				"'Elvis Presley', "+
				"'January 8 1935', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Elvis_Presley')",

				"insert into Msg_Authors values "+
				"(29145,"+
				"'Emily Dickinson', "+
				"'December 10 1830', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Emily_Dickinson')",

				"insert into Msg_Authors values "+
				"(29146,"+
				"'Emma Goldman', "+
				"'June 27 1869', "+
				"'Activist', "+
				"'Lithuanian', "+
				"'http://en.wikipedia.org/wiki/Emma_Goldman')",

				"insert into Msg_Authors values "+
				"(29147,"+
				"'Erich Fromm', "+
				"'March 23 1900', "+
				"'Psychologist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Erich_Fromm')",

				"insert into Msg_Authors values "+
				"(29148,"+
				"'Erma Bombeck', "+
				"'February 21 1927', "+
				"'Journalist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Erma_Bombeck')",

				"insert into Msg_Authors values "+
				"(29149,"+
				"'Ernest Hemingway', "+
				"'July 21 1899', "+
				"'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Ernest_Hemingway')",

				"insert into Msg_Authors values "+
				"(29150,"+
				"'F. Scott Fitzgerald', "+
				"'September 24 1896', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/F._Scott_Fitzgerald')",

				"insert into Msg_Authors values "+
				"(29151,"+
				"'Felix Adler', "+
				"'August 13 1851', "+
				"'Educator', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Felix_Adler_(professor)')",

				"insert into Msg_Authors values "+
				"(29152,"+
				"'Fidel Castro', "+
				"'August 13 1926', "+
				"'Statesman', "+
				"'Cuban', "+
				"'http://en.wikipedia.org/wiki/Fidel_Castro')",

				"insert into Msg_Authors values "+
				"(29153,"+
				"'Frank Lloyd Wright', "+
				"'June 8 1867', "+
				"'Architect', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Frank_Lloyd_Wright')",

				"insert into Msg_Authors values "+
				"(29154,"+
				"'Franklin D. Roosevelt', "+
				"'January 30 1882', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Franklin_D._Roosevelt')",

				"insert into Msg_Authors values "+
				"(29155,"+
				"'Freddie Mercury', "+
				"'September 5 1946', "+
				"'Musician', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Freddie_Mercury')",

				"insert into Msg_Authors values "+
				"(29156,"+
				"'Frederick Douglass', "+
				"'February 14 1817', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Frederick_Douglass')",

				"insert into Msg_Authors values "+
				"(29157,"+
				"'Frida Kahlo', "+
				"'July 6, 190', "+
				"'Artist', "+
				"'Mexican ', "+
				"'http://en.wikipedia.org/wiki/Frida_Kahlo')",

				"insert into Msg_Authors values "+
				"(29158,"+
				"'Friedrich Nietzsche', "+
				"'October 15 1844', "+
				"'Philosopher', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Friedrich_Nietzsche')",

				"insert into Msg_Authors values "+
				"(29159,"+
				"'George Burns', "+
				"'January 20 1896', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/George_Burns')",

				"insert into Msg_Authors values "+
				"(29160,"+
				"'George Orwell', "+
				"'June 25 1903', "+
				"'Author', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/George_Orwell')",

				"insert into Msg_Authors values "+
				"(29161,"+
				"'George S. Patton', "+
				"'November 11 1885', "+
				"'Soldier', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/George_S._Patton')",

				"insert into Msg_Authors values "+
				"(29162,"+
				"'Germaine Greer', "+
				"'January 29 1939', "+
				"'Writer,Scholar', "+
				"'Australian', "+
				"'http://en.wikipedia.org/wiki/Germaine_Greer')",

				"insert into Msg_Authors values "+
				"(29163,"+
				"'Gilbert K. Chesterton', "+
				"'May 29 1874', "+
				"'Writer', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/G._K._Chesterton')",

				"insert into Msg_Authors values "+
				"(29164,"+
				"'Gloria Macapagal Arroyo', "+
				"'April 5 1947', "+
				"'Statesman', "+
				"'Filipino', "+
				"'http://en.wikipedia.org/wiki/Gloria_Macapagal-Arroyo')",

				"insert into Msg_Authors values "+
				"(29165,"+
				"'Groucho Marx', "+
				"'October 2 1895', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Groucho_Marx')",

				"insert into Msg_Authors values "+
				"(29166,"+
				"'H. G. Wells', "+
				"'September 21 1866', "+
				"'Author', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/H._G._Wells')",

				"insert into Msg_Authors values "+
				"(29167,"+
				"'H. L. Mencken', "+
				"'September 12 1880', "+
				"'Writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/H._L._Mencken')",

				"insert into Msg_Authors values "+
				"(29168,"+
				"'Harriet Beecher Stowe', "+
				"'June 14 1811', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Harriet_Beecher_Stowe')",

				"insert into Msg_Authors values "+
				"(29169,"+
				"'Harriet Tubman', "+
				"'1820', "+
				"'Activist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Harriet_Tubman')",

				"insert into Msg_Authors values "+
				"(29170,"+
				"'Helen Keller', "+
				"'June 27 1880', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Helen_Keller')",

				"insert into Msg_Authors values "+
				"(29171,"+
				"'Henny Youngman', "+
				"'March 16 1906', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Henny_Youngman')",

				"insert into Msg_Authors values "+
				"(29172,"+
				"'Henry A. Kissinger', "+
				"'May 27 1923', "+
				"'Statesman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Henry_Kissinger')",

				"insert into Msg_Authors values "+
				"(29173,"+
				"'Henry Brooks Adams', "+
				"'February 16, 183', "+
				"' Journalist,Historian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Henry_Adams')",

				"insert into Msg_Authors values "+
				"(29174,"+
				"'Henry David Thoreau', "+
				"'July 12 1817', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Henry_David_Thoreau')",

				"insert into Msg_Authors values "+
				"(29175,"+
				"'Henry Wadsworth Longfellow', "+
				"'February 27 1807', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Henry_Wadsworth_Longfellow')",

				"insert into Msg_Authors values "+
				"(29176,"+
				"'Horace Mann', "+
				"'May 4 1796', "+
				"'Educator', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Horace_Mann')",

				"insert into Msg_Authors values "+
				"(29177,"+
				"'Immanuel Kant', "+
				"'April 22 1724', "+
				"'Philosopher', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Immanuel_Kant')",

				"insert into Msg_Authors values "+
				"(29178,"+
				"'J. K. Rowling', "+
				"'July 31 1965', "+
				"'Author', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/J._K._Rowling')",

				"insert into Msg_Authors values "+
				"(29179,"+
				"'James Allen', "+
				"'1864', "+
				"'Author', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/James_Allen_(author)')",

				"insert into Msg_Authors values "+
				"(29180,"+
				"'James Madison', "+
				"'March 16 1751', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/James_Madison')",

				"insert into Msg_Authors values "+
				"(29181,"+
				"'Jane Austen', "+
				"'December 16 1775', "+
				"'Writer', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Jane_Austen')",

				"insert into Msg_Authors values "+
				"(29182,"+
				"'Jean Jacques Rousseau', "+
				"'June 28 1712', "+
				"'Philosopher', "+
				"'Swiss', "+
				"'http://en.wikipedia.org/wiki/Jean-Jacques_Rousseau')",

				"insert into Msg_Authors values "+
				"(29183,"+
				"'Jefferson Davis', "+
				"'June 3, 1808', "+
				"'Leader', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jefferson_Davis')",

				"insert into Msg_Authors values "+
				"(29184,"+
				"'Jiddu Krishnamurti', "+
				"'May 12, 1895', "+
				"'Spiritual Writer', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Jiddu_Krishnamurti')",

				"insert into Msg_Authors values "+
				"(29185,"+
				"'Johann Wolfgang von Goethe', "+
				"'August 28 1749', "+
				"'Poet', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Johann_Wolfgang_von_Goethe')",

				"insert into Msg_Authors values "+
				"(29186,"+
				"'John Calvin', "+
				"'July 10 1509', "+
				"'Theologian', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/John_Calvin')",

				"insert into Msg_Authors values "+
				"(29187,"+
				"'John Donne', "+
				"'1572', "+
				"'Poet', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/John_Donne')",

				"insert into Msg_Authors values "+
				"(29188,"+
				"'John F. Kennedy', "+
				"'May 29 1917', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/John_F._Kennedy')",

				"insert into Msg_Authors values "+
				"(29189,"+
				"'John Locke', "+
				"'August 29 1632', "+
				"'Philosopher', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/John_Locke')",

				"insert into Msg_Authors values "+
				"(29190,"+
				"'John Maynard Keynes', "+
				"'June 5 1883', "+
				"'Economist', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/John_Maynard_Keynes')",

				"insert into Msg_Authors values "+
				"(29191,"+
				"'John Muir', "+
				"'April 21 1838', "+
				"'Environmentalist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/John_Muir')",

				"insert into Msg_Authors values "+
				"(29192,"+
				"'John Quincy Adams', "+
				"'July 11, 1767', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/John_Quincy_Adams')",

				"insert into Msg_Authors values "+
				"(29193,"+
				"'John Ruskin', "+
				"'February 8 1819', "+
				"'Writer', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/John_Ruskin')",

				"insert into Msg_Authors values "+
				"(29194,"+
				"'Jonathan Swift', "+
				"'November 30 1667', "+
				"'Writer', "+
				"'Irish', "+
				"'http://en.wikipedia.org/wiki/Jonathan_Swift')",

				"insert into Msg_Authors values "+
				"(29195,"+
				"'Joseph Addison', "+
				"'May 1 1672', "+
				"'Writer', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Joseph_Addison')",

				"insert into Msg_Authors values "+
				"(29196,"+
				"'Joseph Joubert', "+
				"'May 7 1754', "+
				"'Writer', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Joseph_Joubert')",

				"insert into Msg_Authors values "+
				"(29197,"+
				"'Joseph Stalin', "+
				"'December 21 1879', "+
				"'Leader', "+
				"'Russian', "+
				"'http://en.wikipedia.org/wiki/Joseph_Stalin')",

				"insert into Msg_Authors values "+
				"(29198,"+
				"'Katharine Hepburn', "+
				"'May 12 1907', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Katharine_Hepburn')",

				"insert into Msg_Authors values "+
				"(29199,"+
				"'Larry Ellison', "+
				"'August 17 1944', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Larry_Ellison')",

				"insert into Msg_Authors values "+
				"(29200,"+
				"'Lewis Carroll', "+
				"'January 27 1832', "+
				"'Author', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Lewis_Carroll')",	

				"insert into Msg_Authors values "+
				"(29201,"+
				"'Shiv Khera', "+
				"'Sep 21 1956', "+
				"'Motivational Speaker', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Shiv_Khera')",

				"insert into Msg_Authors values "+
				"(29202,"+
				"'Lord Byron', "+
				"'January 22 1788', "+
				"'Poet', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Lord_Byron')",

				"insert into Msg_Authors values "+
				"(29203,"+
				"'Lord Chesterfield', "+
				"'September 22 1694', "+
				"'Statesman', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Earl_of_Chesterfield')",

				"insert into Msg_Authors values "+
				"(29204,"+
				"'Louisa May Alcott', "+
				"'November 29 1832', "+
				"'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Louisa_May_Alcott')",

				"insert into Msg_Authors values "+
				"(29205,"+
				"'Marcel Proust', "+
				"'July 10 1871', "+
				"'Author', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Marcel_Proust')",

				"insert into Msg_Authors values "+
				"(29206,"+
				"'Marie Antoinette', "+
				"'November 2 1755', "+
				"'Royalty', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Marie_Antoinette')",

				"insert into Msg_Authors values "+
				"(29207,"+
				"'Mark Twain', "+
				"'November 30 1835', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Mark_Twain')",

				"insert into Msg_Authors values "+
				"(29208,"+
				"'Marquis de Sade', "+
				"'June 2 1740', "+
				"'Novelist', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Marquis_de_Sade')",

				"insert into Msg_Authors values "+
				"(29209,"+
				"'Michael Jackson', "+
				"'August 29 1958', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Michael_Jackson')",

				"insert into Msg_Authors values "+
				"(29210,"+
				"'Napoleon Bonaparte', "+
				"'August 15 1769', "+
				"'Leader', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Napoleon')",

				"insert into Msg_Authors values "+
				"(29211,"+
				"'Neil Armstrong', "+
				"'August 5 1930', "+
				"'Astronaut', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Neil_Armstrong')",

				"insert into Msg_Authors values "+
				"(29212,"+
				"'Pablo Picasso', "+
				"'October 25 1881', "+
				"'Artist', "+
				"'Spanish', "+
				"'http://en.wikipedia.org/wiki/Pablo_Picasso')",

				"insert into Msg_Authors values "+
				"(29213,"+
				"'Patrick Henry', "+
				"'May 29, 1736', "+
				"'Revolutionary', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Patrick_Henry')",

				"insert into Msg_Authors values "+
				"(29214,"+
				"'Percy Bysshe Shelley', "+
				"'August 4 1792', "+
				"'Poet', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Percy_Bysshe_Shelley')",

				"insert into Msg_Authors values "+
				"(29215,"+
				"'Ralph Waldo Emerson', "+
				"'May 25 1803', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Ralph_Waldo_Emerson')",

				"insert into Msg_Authors values "+
				"(29216,"+
				"'Robert Browning', "+
				"'May 7 1812', "+
				"'Poet', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Robert_Browning')",

				"insert into Msg_Authors values "+
				"(29217,"+
				"'Robert E. Lee', "+
				"'January 19 1807', "+
				"'Soldier', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Robert_E._Lee')",

				"insert into Msg_Authors values "+
				"(29218,"+
				"'Robert Louis Stevenson', "+
				"'November 13 1850', "+
				"'Writer', "+
				"'Scottish', "+
				"'http://en.wikipedia.org/wiki/Robert_Louis_Stevenson')",

				"insert into Msg_Authors values "+
				"(29219,"+
				"'Rosa Parks', "+
				"'Feb 4 1913', "+
				"'Activist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Rosa_Parks')",

				"insert into Msg_Authors values "+
				"(29220,"+
				"'Salvador Dali', "+
				"'May 11 1904', "+
				"'Artist', "+
				"'Spanish', "+
				"'http://en.wikipedia.org/wiki/Salvador_Dalí')",

				"insert into Msg_Authors values "+
				"(29221,"+
				"'Samuel Beckett', "+
				"'April 13 1906', "+
				"'Playwright', "+
				"'Irish', "+
				"'http://en.wikipedia.org/wiki/Samuel_Beckett')",

				"insert into Msg_Authors values "+
				"(29222,"+
				"'Samuel Butler', "+
				"'December 4 1835', "+
				"'Poet', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Samuel_Butler_(novelist)')",

				"insert into Msg_Authors values "+
				"(29223,"+
				"'Samuel Johnson', "+
				"'September 18 1709', "+
				"'Author', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Samuel_Johnson')",

				"insert into Msg_Authors values "+
				"(29224,"+
				"'Samuel Taylor Coleridge', "+
				"'October 21 1772', "+
				"'Poet', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Samuel_Taylor_Coleridge')",

				"insert into Msg_Authors values "+
				"(29225,"+
				"'Sigmund Freud', "+
				"'May 6 1856', "+
				"'Psychologist', "+
				"'Austrian', "+
				"'http://en.wikipedia.org/wiki/Sigmund_Freud')",

				"insert into Msg_Authors values "+
				"(29226,"+
				"'Soren Kierkegaard', "+
				"'May 5 1813', "+
				"'Philosopher', "+
				"'Danish', "+
				"'http://en.wikipedia.org/wiki/Søren_Kierkegaard')",

				"insert into Msg_Authors values "+
				"(29227,"+
				"'Spike Milligan', "+
				"'April 16 1918', "+
				"'Comedian', "+
				"'Irish', "+
				"'http://en.wikipedia.org/wiki/Spike_Milligan')",

				"insert into Msg_Authors values "+
				"(29228,"+
				"'Stephen Covey', "+
				"'October 24 1932', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Stephen_Covey')",

				"insert into Msg_Authors values "+
				"(29229,"+
				"'T. S. Eliot', "+
				"'September 26 1888', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/T._S._Eliot')",

				"insert into Msg_Authors values "+
				"(29230,"+
				"'Theodore Roosevelt', "+
				"'October 27 1858', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Theodore_Roosevelt')",

				"insert into Msg_Authors values "+
				"(29231,"+
				"'Thomas A. Edison', "+
				"'February 11 1847', "+
				"'Inventor', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Thomas_Edison')",

				"insert into Msg_Authors values "+
				"(29232,"+
				"'Thomas Paine', "+
				"'January 29 1737', "+
				"'Writer', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Thomas_Paine')",

				"insert into Msg_Authors values "+
				"(29233,"+
				"'Victor Hugo', "+
				"'February 26 1802', "+
				"'Author', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Victor_Hugo')",

				"insert into Msg_Authors values "+
				"(29234,"+
				"'Vincent Van Gogh', "+
				"'March 30 1853', "+
				"'Artist', "+
				"'Dutch', "+
				"'http://en.wikipedia.org/wiki/Vincent_van_Gogh')",

				"insert into Msg_Authors values "+
				"(29235,"+
				"'Vladimir Lenin', "+
				"'April 22 1870', "+
				"'Leader', "+
				"'Russian', "+
				"'http://en.wikipedia.org/wiki/Vladimir_Lenin')",

				"insert into Msg_Authors values "+
				"(29236,"+
				"'Voltaire', "+
				"'November 21 1694', "+
				"'Writer', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Voltaire')",

				"insert into Msg_Authors values "+
				"(29237,"+
				"'William Blake', "+
				"'November 28 1757', "+
				"'Artist', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/William_Blake')",

				"insert into Msg_Authors values "+
				"(29238,"+
				"'William Butler Yeats', "+
				"'June 13 1865', "+
				"'Poet', "+
				"'Irish', "+
				"'http://en.wikipedia.org/wiki/W._B._Yeats')",

				"insert into Msg_Authors values "+
				"(29239,"+
				"'William Congreve', "+
				"'February 10 1670', "+
				"'Poet', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/William_Congreve')",

				"insert into Msg_Authors values "+
				"(29240,"+
				"'William Cowper', "+
				"'November 26 1731', "+
				"'Poet', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/William_Cowper')",

				"insert into Msg_Authors values "+
				"(29241,"+
				"'William Cullen Bryant', "+
				"'November 3, 1794', "+
				"'Romantic poet, journalist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/William_Cullen_Bryant')",

				"insert into Msg_Authors values "+
				"(29242,"+
				"'William Faulkner', "+
				"'September 25 1897', "+
				"'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/William_Faulkner')",

				"insert into Msg_Authors values "+
				"(29243,"+
				"'William James', "+
				"'January 11 1842', "+
				"'Philosopher', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/William_James')",

				"insert into Msg_Authors values "+
				"(29244,"+
				"'William Osler', "+
				"'July 12 1849', "+
				"'Scientist', "+
				"'Canadian', "+
				"'http://en.wikipedia.org/wiki/William_Osler')",

				"insert into Msg_Authors values "+
				"(29245,"+
				"'William Penn', "+
				"'October 14 1644', "+
				"'Leader', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/William_Penn')",

				"insert into Msg_Authors values "+
				"(29246,"+
				"'Winston Churchill', "+
				"'November 30 1874', "+
				"'Statesman', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Winston_Churchill')",

				"insert into Msg_Authors values "+
				"(29247,"+
				"'Woodrow Wilson', "+
				"'December 28 1856', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Woodrow_Wilson')",

				"insert into Msg_Authors values "+
				"(29248,"+
				"'Yogi Berra', "+
				"'May 12 1925', "+
				"'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Yogi_Berra')",

				"insert into Msg_Authors values "+
				"(29249,"+
				"'Zsa Zsa Gabor', "+
				"'February 6 1917', "+
				"'Actress', "+
				"'Hungarian', "+
				"'http://en.wikipedia.org/wiki/Zsa_Zsa_Gabor')",

				"insert into Msg_Authors values "+
				"(29250,"+
				"'Alanis Morissette', "+
				"'June 1 1974', "+
				"'Musician', "+
				"'Canadian', "+
				"'http://en.wikipedia.org/wiki/Alanis_Morissette')",

				"insert into Msg_Authors values "+
				"(29251,"+
				"'Alex Ferguson', "+
				"'December 31 1941', "+
				"'Coach', "+
				"'Scotland', "+
				"'http://en.wikipedia.org/wiki/Alex_Ferguson')",

				"insert into Msg_Authors values "+
				"(29252,"+
				"'Iyad Allawi', "+
				"'1945', "+
				"'Statesman', "+
				"'Iraqi', "+
				"'http://en.wikipedia.org/wiki/Ayad_Allawi')",

				"insert into Msg_Authors values "+
				"(29253,"+
				"'Angelina Jolie', "+
				"'June 4 1975', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Angelina_Jolie')",

				"insert into Msg_Authors values "+
				"(29254,"+
				"'Swami Chinmayananda', "+
				"'May 8 1916', "+
				"'Spiritual Leader', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Chinmayananda')",

				"insert into Msg_Authors values "+
				"(29255,"+
				"'Arnold Schwarzenegger', "+
				"'July 30 1947', "+
				"'Actor', "+
				"'Austrian', "+
				"'http://en.wikipedia.org/wiki/Arnold_Schwarzenegger')",

				"insert into Msg_Authors values "+
				"(29256,"+
				"'Babe Ruth', "+
				"'February 6 1895', "+
				"'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Babe_Ruth')",

				"insert into Msg_Authors values "+
				"(29257,"+
				"'Barry Alvarez', "+
				"'December 30 1946', "+
				"'Football player and coach', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Barry_Alvarez')",

				"insert into Msg_Authors values "+
				"(29258,"+
				"'Bernard Meltzer', "+
				"'May 2 1916', "+
				"'Lawyer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bernard_Meltzer')",

				"insert into Msg_Authors values "+
				"(29259,"+
				"'Bette Davis', "+
				"'April 5 1908', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bette_Davis')",

				"insert into Msg_Authors values "+
				"(29260,"+
				"'Bette Midler', "+
				"'December 1 1945', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bette_Midler')",

				"insert into Msg_Authors values "+
				"(29261,"+
				"'Bill Frist', "+
				"'February 22 1952', "+
				"'Politician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bill_Frist')",

				"insert into Msg_Authors values "+
				"(29262,"+
				"'Bill Maher', "+
				"'January 20 1956', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bill_Maher')",

				"insert into Msg_Authors values "+
				"(29263,"+
				"'Billy Graham', "+
				"'November 7 1918', "+
				"'Clergyman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Billy_Graham')",

				"insert into Msg_Authors values "+
				"(29264,"+
				"'Bob Dylan', "+
				"'May 24 1941', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Bob_Dylan')",

				"insert into Msg_Authors values "+
				"(29265,"+
				"'Calvin Coolidge', "+
				"'July 4 1872', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Calvin_Coolidge')",

				"insert into Msg_Authors values "+
				"(29266,"+
				"'Carl Sagan', "+
				"'November 9 1934', "+
				"'Scientist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Carl_Sagan')",

				"insert into Msg_Authors values "+
				"(29267,"+
				"'Charles R. Swindoll', "+
				"'October 18 1934', "+
				"'Clergyman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Charles_R._Swindoll')",

				"insert into Msg_Authors values "+
				"(29268,"+
				"'Charles Spurgeon', "+
				"'June 19 1834', "+
				"'Clergyman', "+
				"'British', "+
				"'http://en.wikipedia.org/wiki/Charles_Spurgeon')",

				"insert into Msg_Authors values "+
				"(29269,"+
				"'Christiane Amanpour', "+
				"'January 12 1958', "+
				"'Journalist', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Christiane_Amanpour')",

				"insert into Msg_Authors values "+
				"(29270,"+
				"'Christina Aguilera', "+
				"'December 18 1980', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Christina_Aguilera')",

				"insert into Msg_Authors values "+
				"(29271,"+
				"'Chuck Palahniuk', "+
				"'February 21 1961', "+
				"'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Chuck_Palahniuk')",

				"insert into Msg_Authors values "+
				"(29272,"+
				"'Clint Eastwood', "+
				"'May 31 1930', "+
				"'Actor', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Clint_Eastwood')",

				"insert into Msg_Authors values "+
				"(29273,"+
				"'Dan Quayle', "+
				"'February 4 1947', "+
				"'Vice President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dan_Quayle')",

				"insert into Msg_Authors values "+
				"(29274,"+
				"'Dave Barry', "+
				"'July 3 1947', "+
				"'Journalist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dave_Barry')",

				"insert into Msg_Authors values "+
				"(29275,"+
				"'Swami Sukhabodhananda', "+
				"'1955', "+
				"'Guru', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Swami_Sukhabodhananda')",

				"insert into Msg_Authors values "+
				"(29276,"+
				"'Denzel Washington', "+
				"'December 28 1954', "+
				"'Actor', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Denzel_Washington')",

				"insert into Msg_Authors values "+
				"(29277,"+
				"'Dick Cheney', "+
				"'January 30 1941', "+
				"'Vice President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dick_Cheney')",

				"insert into Msg_Authors values "+
				"(29278,"+
				"'Dietrich Bonhoeffer', "+
				"'February 4 1906', "+
				"'Theologian', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Dietrich_Bonhoeffer')",

				"insert into Msg_Authors values "+
				"(29279,"+
				"'Dolly Parton', "+
				"'January 19 1946', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dolly_Parton')",

				"insert into Msg_Authors values "+
				"(29280,"+
				"'Douglas Adams', "+
				"'March 11 1952', "+
				"'Writer', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Douglas_Adams')",

				"insert into Msg_Authors values "+
				"(29281,"+
				"'Douglas MacArthur', "+
				"'January 26 1880', "+
				"'Soldier', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Douglas_MacArthur')",

				"insert into Msg_Authors values "+
				"(29282,"+
				"'Dusty Baker', "+
				"'June 15 1949', "+
				"'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dusty_Baker')",

				"insert into Msg_Authors values "+
				"(29283,"+
				"'Dwight D. Eisenhower', "+
				"'October 14 1890', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Dwight_D._Eisenhower')",

				"insert into Msg_Authors values "+
				"(29284,"+
				"'E. B. White', "+
				"'July 11 1899', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/E._B._White')",

				"insert into Msg_Authors values "+
				"(29285,"+
				"'Earl Nightingale', "+
				"'March 12 1921', "+
				"'Entertainer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Earl_Nightingale')",

				"insert into Msg_Authors values "+
				"(29286,"+
				"'Edward Abbey', "+
				"'January 29 1927', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Edward_Abbey')",

				"insert into Msg_Authors values "+
				"(29287,"+
				"'Ehud Barak', "+
				"'February 12 1942', "+
				"'Statesman', "+
				"'Israeli', "+
				"'http://en.wikipedia.org/wiki/Ehud_Barak')",

				"insert into Msg_Authors values "+
				"(29288,"+
				"'Anna Hazare', "+
				"'June 15 1937', "+
				"'Social activist', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Anna_Hazare')",

				"insert into Msg_Authors values "+
				"(29289,"+
				"'Ellen DeGeneres', "+
				"'Jan 26 1958', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Ellen_DeGeneres')",

				"insert into Msg_Authors values "+
				"(29290,"+
				"'Eminem', "+
				"'Oct 17 1972', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Eminem')",

				"insert into Msg_Authors values "+
				"(29291,"+
				"'Emo Philips', "+
				"'February 7 1956', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Emo_Philips')",

				"insert into Msg_Authors values "+
				"(29292,"+
				"'Eric Cantona', "+
				"'May 24 1966', "+
				"'Athlete', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Eric_Cantona')",

				"insert into Msg_Authors values "+
				"(29293,"+
				"'Eric Hoffer', "+
				"'July 25 1902', "+
				"'Writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Eric_Hoffer')",

				"insert into Msg_Authors values "+
				"(29294,"+
				"'Erica Jong', "+
				"'March 26 1942', "+
				"'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Erica_Jong')",

				"insert into Msg_Authors values "+
				"(29295,"+
				"'Ernest Holmes', "+
				"'1887', "+
				"'Theologian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Ernest_Holmes')",

				"insert into Msg_Authors values "+
				"(29296,"+
				"'Felipe Alou', "+
				"'May 12 1935', "+
				"'Baseball Player', "+
				"'Dominican Republic', "+
				"'http://en.wikipedia.org/wiki/Felipe_Alou')",

				"insert into Msg_Authors values "+
				"(29297,"+
				"'Floyd Abrams', "+
				"'July 9 1936', "+
				"'Lawyer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Floyd_Abrams')",

				"insert into Msg_Authors values "+
				"(29298,"+
				"'Frank Sinatra', "+
				"'December 12 1915', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Frank_Sinatra')",

				"insert into Msg_Authors values "+
				"(29299,"+
				"'Frank Zappa', "+
				"'December 21 1940', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Frank_Zappa')",

				"insert into Msg_Authors values "+
				"(29300,"+
				"'Fred Couples', "+
				"'October 3 1959', "+
				"'Golfer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/File:Fred_Couples.jpg')",

				"insert into Msg_Authors values "+
				"(29301,"+
				"'George Carlin', "+
				"'May 12 1937', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/George_Carlin')",

				"insert into Msg_Authors values "+
				"(29302,"+
				"'George W. Bush', "+
				"'July 6 1946', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/George_W._Bush')",

				"insert into Msg_Authors values "+
				"(29303,"+
				"'Gerry Adams', "+
				"'October 6 1948', "+
				"'Politician', "+
				"'Irish', "+
				"'http://en.wikipedia.org/wiki/Gerry_Adams')",

				"insert into Msg_Authors values "+
				"(29304,"+
				"'J. R. D Tata', "+
				"'July 29 1904', "+
				"'Indian industrialist', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/J._R._D._Tata')",

				"insert into Msg_Authors values "+
				"(29305,"+
				"'Hannah Arendt', "+
				"'October 14 1906', "+
				"'Historian', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Hannah_Arendt')",

				"insert into Msg_Authors values "+
				"(29306,"+
				"'Hans Blix', "+
				"'June 28 1928', "+
				"'Diplomat', "+
				"'Swedish', "+
				"'http://en.wikipedia.org/wiki/Hans_Blix')",

				"insert into Msg_Authors values "+
				"(29307,"+
				"'Harry S. Truman', "+
				"'May 8 1884', "+
				"'President', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Harry_S._Truman')",

				"insert into Msg_Authors values "+
				"(29308,"+
				"'Helen Rowland', "+
				"'1875', "+
				"'Writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Helen_Rowland')",

				"insert into Msg_Authors values "+
				"(29309,"+
				"'Henry Ford', "+
				"'July 30 1863', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Henry_Ford')",

				"insert into Msg_Authors values "+
				"(29310,"+
				"'Howard Nemerov', "+
				"'February 29 1920', "+
				"'Poet', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Howard_Nemerov')",

				"insert into Msg_Authors values "+
				"(29311,"+
				"'Jack Benny', "+
				"'February 14, 1894', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jack_Benny')",

				"insert into Msg_Authors values "+
				"(29312,"+
				"'Jack Welch', "+
				"'November 19 1935', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jack_Welch')",

				"insert into Msg_Authors values "+
				"(29313,"+
				"'Jackie Kennedy', "+
				"'July 28 1929', "+
				"'First Lady', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jackie_Kennedy')",

				"insert into Msg_Authors values "+
				"(29314,"+
				"'Jackie Robinson', "+
				"'Jan 31 1919', "+
				"'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jackie_Robinson')",

				"insert into Msg_Authors values "+
				"(29315,"+
				"'James Baldwin', "+
				"'August 2 1924', "+
				"'Educator', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/James_Baldwin')",

				"insert into Msg_Authors values "+
				"(29316,"+
				"'Mother Sri Sarada Devi', "+
				"'22 December 1853', "+
				"'Holy Mother', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Sarada_Devi')",

				"insert into Msg_Authors values "+
				"(29317,"+
				"'James Joyce', "+
				"'February 2 1882', "+
				"'Novelist', "+
				"'Irish', "+
				"'http://en.wikipedia.org/wiki/James_Joyce')",

				"insert into Msg_Authors values "+
				"(29318,"+
				"'Janis Joplin', "+
				"'January 19 1943', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Janis_Joplin')",

				"insert into Msg_Authors values "+
				"(29319,"+
				"'Jean-Paul Sartre', "+
				"'June 21 1905', "+
				"'Philosopher', "+
				"'French', "+
				"'http://en.wikipedia.org/wiki/Jean-Paul_Sartre')",

				"insert into Msg_Authors values "+
				"(29320,"+
				"'Jerry Seinfeld', "+
				"'April 29 1954', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jerry_Seinfeld')",

				"insert into Msg_Authors values "+
				"(29321,"+
				"'Prahlad Baba', "+
				"'1900', "+
				"'Spiritual Leader', "+
				"'Indian', "+
				"'http://www.prahlad.org/Baba/aboutbab.htm')",

				"insert into Msg_Authors values "+
				"(29322,"+
				"'Jim Rohn', "+
				"'September 17 1930', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Jim_Rohn')",

				"insert into Msg_Authors values "+
				"(29323," +
				"'Jimi Hendrix', " +
				"'November 27 1942', " +
				"'Musician'," +
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Jimi_Hendrix')",

				"insert into Msg_Authors values "+
				"(29324," +
				"'Jimmy Carter'," +
				" 'October 1 1924'," +
				" 'President'," +
				" 'American'," +
				" 'http://en.wikipedia.org/wiki/Jimmy_Carter')",

				"insert into Msg_Authors values "+
				"(29325,"+ 
				"'Joe Paterno', "+
				"'December 21 1926', "+
				"'Coach', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Joe_Paterno')",

				"insert into Msg_Authors values " +
				"(29326,"+ 
				"'John D. Rockefeller', "+
				"'July 8 1839', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/John_D._Rockefeller')",

				"insert into Msg_Authors values "+
				"(29327," +
				"'John Dewey', " +
				"'October 20 1859'," +
				" 'Philosopher'," +
				" 'American'," +
				" 'http://en.wikipedia.org/wiki/John_Dewey')",

				"insert into Msg_Authors values "+
				"(29328,"+ 
				"'John Steinbeck', "+
				"'February 27 1902', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/John_Steinbeck')",

				"insert into Msg_Authors values " +
				"(29329,"+
				"'Jamsetji Tata', "+
				"'March 3, 1839', "+
				"'Indian industrialist', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Jamsetji_Tata')",

				"insert into Msg_Authors values "+
				"(29330,"+
				"'Joseph Campbell', "+
				"'March 26 1904', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Joseph_Campbell')",

				"insert into Msg_Authors values "+
				"(29331," +
				"'Joseph Heller'," +
				" 'May 1 1923'," +
				" 'Novelist'," +
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Joseph_Heller')",

				"insert into Msg_Authors values "+
				"(29332,"+ 
				"'Joseph Smith, Jr.', "+
				"'December 23 1805', "+
				"'Clergyman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Joseph_Smith,_Jr.')",

				"insert into Msg_Authors values "+
				"(29333," +
				"'Judith Viorst'," +
				" 'February 2 1931'," +
				" 'Author'," +
				" 'American'," +
				" 'http://en.wikipedia.org/wiki/Judith_Viorst')",

				"insert into Msg_Authors values " +
				"(29334,"+ 
				"'Kurt Vonnegut', "+
				"'November 11 1922', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Kurt_Vonnegut')",

				"insert into Msg_Authors values "+
				"(29335,"+ 
				"'Lana Turner', "+
				"'February 8 1921', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Lana_Turner')",

				"insert into Msg_Authors values "+
				"(29336," +
				"'Langston Hughes', " +
				"'February 1 1902', " +
				"'Poet'," +
				" 'American', " +
				"'http://en.wikipedia.org/wiki/Langston_Hughes')",

				"insert into Msg_Authors values "+
				"(29337,"+ 
				"'Lauren Bacall', "+
				"'Septerber 16 1924', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Lauren_Bacall')",

				"insert into Msg_Authors values "+
				"(29338," +
				"'Lee Iacocca', "+
				"'October 15 1924'," +
				" 'Businessman'," +
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Lee_Iacocca')",

				"insert into Msg_Authors values "+
				"(29339," +
				"'Lenny Bruce', " +
				"'October 13 1925', "+
				"'Comedian', " +
				"'American'," +
				" 'http://en.wikipedia.org/wiki/Lenny_Bruce')",

				"insert into Msg_Authors values "+
				"(29340,"+ 
				"'Leonardo DiCaprio', "+
				"'November 11 1974', "+
				"'Actor', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Leonardo_DiCaprio')",

				"insert into Msg_Authors values "+
				"(29341,"+ 
				"'Jaggi Vasudev', "+
				"'1957', "+
				"'Indian yogi', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Jaggi_Vasudev')",

				"insert into Msg_Authors values "+
				"(29342," +
				"'Lily Tomlin'," +
				" 'September 1 1939'," +
				" 'Actress'," +
				" 'American'," +
				" 'http://en.wikipedia.org/wiki/Lily_Tomlin')",

				"insert into Msg_Authors values "+
				"(29343,"+ 
				"'Louis Armstrong', "+
				"'August 4 1901', "+
				"'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Louis_Armstrong')",

				"insert into Msg_Authors values "+
				"(29344," +
				"'Lucille Ball', " +
				"'August 6 1911'," +
				" 'Comedian', " +
				"'American',"+
				" 'http://en.wikipedia.org/wiki/Lucille_Ball')",

				"insert into Msg_Authors values "+
				"(29345," +
				"'Marie von Ebner-Eschenbach', "+
				"'September 13 1830'," +
				" 'Novelist'," +
				" 'Austrian',"+
				" 'http://en.wikipedia.org/wiki/Marie_von_Ebner-Eschenbach')",

				"insert into Msg_Authors values "+
				"(29346,"+ 
				"'Marilyn Monroe', "+
				"'June 1 1926', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Marilyn_Monroe')",

				"insert into Msg_Authors values "+
				"(29347,"+ 
				"'Marlene Dietrich', "+
				"'December 27 1901', "+
				"'Actress', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Marlene_Dietrich')",

				"insert into Msg_Authors values "+
				"(29348," +
				"'Mary Kay Ash', "+
				"'May 12 1918'," +
				" 'Businessman'," +
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Mary_Kay_Ash')",

				"insert into Msg_Authors values "+
				"(29349,"+ 
				"'Mel Brooks', "+
				"'June 28 1926', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Mel_Brooks')",

				"insert into Msg_Authors values "+
				"(29350,"+ 
				"'Baba Ramdev', "+
				"'1971', "+
				"'Spiritual and Yoga guru', "+
				"'Indian', "+
				"'http://en.wikipedia.org/wiki/Ramdev')",

				"insert into Msg_Authors values "+
				"(29351," +
				"'Napoleon Hill', "+
				"'October 26 1883'," +
				" 'Writer'," +
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Napoleon_Hill')",

				"insert into Msg_Authors values "+
				"(29352," +
				"'Nathaniel Hawthorne', "+
				"'July 4 1804'," +
				" 'Novelist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Nathaniel_Hawthorne')",

				"insert into Msg_Authors values "+
				"(29353," +
				"'Norman Vincent Peale', "+
				"'May 31 1898'," +
				" 'Clergyman',"+ 
				" 'American'," +
				" 'http://en.wikipedia.org/wiki/Norman_Vincent_Peale')",

				"insert into Msg_Authors values "+
				"(29354,"+ 
				"'Og Mandino', "+
				"'December 12 1923', "+
				"'Author', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Og_Mandino')",

				"insert into Msg_Authors values " 
				+"(29355,"+
				"'Ogden Nash', "+
				"'August 19 1902'," +
				" 'Poet',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Ogden_Nash')",

				"insert into Msg_Authors values "+
				"(29356,"+ 
				"'Oliver Wendell Holmes', "+
				"'August 29 1809', "+
				"'Writer', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Oliver_Wendell_Holmes,_Sr.')",

				"insert into Msg_Authors values " +
				"(29357,"+ 
				"'Oswald Chambers', "+
				"'July 24 1874', "+
				"'Theologian', "+
				"'Scottish', "+
				"'http://en.wikipedia.org/wiki/Oswald_Chambers')",

				"insert into Msg_Authors values " +
				"(29358,"+
				"'Paul Tillich', "+
				"'August 20 1886', "+
				"'Theologian', "+
				"'German', "+
				"'http://en.wikipedia.org/wiki/Paul_Tillich')",

				"insert into Msg_Authors values " +
				"(29359," +
				"'Paulo Coelho', "+
				"'August 24 1947', "+
				"'Novelist',"+ 
				" 'Brazilian',"+
				" 'http://en.wikipedia.org/wiki/Paulo_Coelho')",

				"insert into Msg_Authors values " +
				"(29360," +
				"'Peter Drucker', "+
				"'November 19 1909'," +
				" 'Businessman',"+
				" 'American'," +
				" 'http://en.wikipedia.org/wiki/Peter_Drucker')",

				"insert into Msg_Authors values "+
				"(29361," +
				"'Phyllis Diller', "+
				"'July 17 1917',"+ 
				" 'Comedian',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Phyllis_Diller')",

				"insert into Msg_Authors values "+
				"(29362," +
				"'Eknath Easwaran',"+ 
				" 'December 17 1910',"+
				" 'Author', "+
				"'Indian',"+
				" 'http://en.wikipedia.org/wiki/Eknath_Easwaran')",

				"insert into Msg_Authors values "+
				"(29363," +
				"'Rainer Maria Rilke',"+
				" 'December 4 1875', "+
				"'Poet',"+ 
				" 'German',"+ 
				" 'http://en.wikipedia.org/wiki/Rainer_Maria_Rilke')",

				"insert into Msg_Authors values " +
				"(29364," +
				"'Ralph Marston',"+ 
				" 'February 16 1907',"+ 
				" 'Athlete',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Ralph_Marston')",

				"insert into Msg_Authors values " +
				"(29365,"+ 
				"'Richard Bach',"+
				" 'June 23 1936',"+
				" 'Novelist',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Richard_Bach')",

				"insert into Msg_Authors values "+
				"(29366,"+ 
				"'Robert A. Heinlein',"+ 
				" 'July 7 1907',"+ 
				" 'Writer',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Robert_A._Heinlein')",

				"insert into Msg_Authors values "+
				"(29367,"+ 
				"'Robert Frost',"+ 
				" 'March 26 1874',"+ 
				" 'Poet',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Robert_Frost')",

				"insert into Msg_Authors values " +
				"(29368," +
				"'Rudyard Kipling', "+
				"'December 30 1865',"+ 
				" 'Writer',"+
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/Rudyard_Kipling')",

				"insert into Msg_Authors values " +
				"(29369," +
				"'Sam Keen', "+
				"'Unknown', "+
				"'Author',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Sam_Keen')",

				"insert into Msg_Authors values " +
				"(29370," +
				"'Samuel Goldwyn',"+
				" 'August 17 1882'," +
				" 'Producer'," +
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Samuel_Goldwyn')",

				"insert into Msg_Authors values "+
				"(29371," +
				"'Satchel Paige', "+
				"'July 7 1906',"+ 
				" 'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Satchel_Paige')",

				"insert into Msg_Authors values "+
				"(29372," +
				"'Saul Alinsky', "+
				"'Jan 30 1909', "+
				"'Activist',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Saul_Alinsky')",

				"insert into Msg_Authors values "+
				"(29373," +
				"'Stephen Leacock', "+
				"'December 30 1869', "+
				"'Economist'," +
				" 'Canadian',"+
				" 'http://en.wikipedia.org/wiki/Stephen_Leacock')",

				"insert into Msg_Authors values "+
				"(29374,"+ 
				"'Steve Jobs',"+ 
				" 'February 24 1955',"+ 
				" 'Businessman',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Steve_Jobs')",

				"insert into Msg_Authors values " +
				"(29375,"+ 
				"'Ted Turner',"+ 
				" 'November 19 1938',"+ 
				" 'Businessman',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Ted_Turner')",

				"insert into Msg_Authors values "+
				"(29376," +
				"'Tennessee Williams',"+ 
				" 'March 26 1911',"+ 
				" 'Dramatist',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Tennessee_Williams')",

				"insert into Msg_Authors values "+
				"(29377," +
				"'Sardar Vallabhbhai Patel', "+
				"'October 31, 1875', "+
				"'Statesman', "+
				"'Indian',"+
				" 'http://en.wikipedia.org/wiki/Vallabhbhai_Patel')",

				"insert into Msg_Authors values " +
				"(29378,"+ 
				"'Thomas Sowell',"+
				" 'July 30 1930',"+
				" 'Economist',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Thomas_Sowell')",

				"insert into Msg_Authors values " +
				"(29379,"+ 
				"'Virginia Woolf',"+ 
				" 'January 25 1882',"+
				" 'Author',"+ 
				" 'British',"+
				" 'http://en.wikipedia.org/wiki/Virginia_Woolf')",

				"insert into Msg_Authors values "+
				"(29380," +
				"'Walt Disney',"+
				" 'December 5 1901'," +
				" 'Cartoonist'," +
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Walt_Disney')",

				"insert into Msg_Authors values " +
				"(29381,"+ 
				"'Walt Whitman',"+
				" 'May 31 1819',"+ 
				" 'Poet',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Walt_Whitman')",

				"insert into Msg_Authors values " +
				"(29382," +
				"'Warren Buffett', "+
				"'August 30 1930'," +
				" 'Businessman'," +
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Warren_Buffett')",

				"insert into Msg_Authors values " +
				"(29383,"+ 
				"'Abdul Kalam', "+
				"'October 15 1931', "+
				"'Statesman',"+ 
				" 'Indian', "+
				"'http://en.wikipedia.org/wiki/A._P._J._Abdul_Kalam')",

				"insert into Msg_Authors values " +
				"(29384," +
				"'Wilson Mizner',"+
				" 'May 19 1876',"+ 
				" 'Dramatist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Wilson_Mizner')",

				"insert into Msg_Authors values " +
				"(29385,"+ 
				"'Woody Allen',"+ 
				" 'December 1 1935',"+ 
				" 'Director',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Woody_Allen')",

				"insert into Msg_Authors values " +
				"(29386,"+ 
				"'John Abizaid', "+
				"'April 1 1951', "+
				"'Soldier',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/John_Abizaid')",

				"insert into Msg_Authors values "+
				"(29387," +
				"'Bhagat Singh', "+
				"'Septerber 28 1907', "+
				"'Freedom Fighter',"+
				" 'Indian',"+ 
				" 'http://en.wikipedia.org/wiki/Bhagat_Singh')",

				"insert into Msg_Authors values "+
				"(29388,"+ 
				"'John Lennon', "+
				"'October 9 1940', "+
				"'Musician',"+ 
				" 'English',"+ 
				" 'http://en.wikipedia.org/wiki/John_Lennon')",

				"insert into Msg_Authors values "+
				"(29389,"+ 
				"'Johnny Depp', "+
				"'June 9 1963', "+
				"'Actor',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Johnny_Depp')",

				"insert into Msg_Authors values "+
				"(29390,"+ 
				"'Jon Corzine', "+
				"'January 1 1947', "+
				"'Politician',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Jon_Corzine')",

				"insert into Msg_Authors values "+
				"(29391,"+ 
				"'Marcus Garvey', "+
				"'August 17 1887', "+
				"'Publisher',"+ 
				" 'Jamaican',"+ 
				" 'http://en.wikipedia.org/wiki/Marcus_Garvey')",

				"insert into Msg_Authors values " +
				"(29392," +
				"'Margaret Thatcher', "+
				"'October 13 1925', "+
				"'Leader',"+ 
				" 'English',"+
				" 'http://en.wikipedia.org/wiki/Margaret_Thatcher')",

				"insert into Msg_Authors values " +
				"(29393," +
				"'Muhammad Ali', " +
				"'January 17 1942'," +
				" 'Athlete'," +
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Muhammad_Ali')",

				"insert into Msg_Authors values " +
				"(29394,"+ 
				"'Noam Chomsky',"+ 
				" 'December 7 1928',"+ 
				" 'Activist',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Noam_Chomsky')",

				"insert into Msg_Authors values "+
				"(29395," +
				"'Richard Branson', " +
				"'July 18 1950', " +
				"'Businessman'," +
				" 'British', "+
				"'http://en.wikipedia.org/wiki/Richard_Branson')",

				"insert into Msg_Authors values " +
				"(29396,"+ 
				"'Richard Pryor',"+
				" 'December 1 1940',"+
				" 'Actor',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Richard_Pryor')",

				"insert into Msg_Authors values "+
				"(29397," +
				"'Sarah Silverman', "+
				"'December 1 1970', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Sarah_Silverman')",

				"insert into Msg_Authors values "+
				"(29398," +
				"'Viktor E. Frankl', "+
				"'March 25 1905', "+
				"'Psychologist', "+
				"'Austrian',"+ 
				" 'http://en.wikipedia.org/wiki/Viktor_Frankl')",

				"insert into Msg_Authors values "+
				"(29399," +
				"'Lal Bahadur Shastri', "+
				"'October 2 1904', "+
				"'Leader', "+
				"'Indian',"+
				" 'http://en.wikipedia.org/wiki/Lal_Bahadur_Shastri')",

				"insert into Msg_Authors values "+
				"(29400," +
				"'Garth Brooks', "+
				"'February 7 1956',"+ 
				" 'Musician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Garth_Brooks')",

				"insert into Msg_Authors values "+
				"(29401," +
				"'Gary Bettman', "+
				"'June 2 1952', "+
				"'Businessman', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Gary_Bettman')",

				"insert into Msg_Authors values " +
				"(29402," +
				"'George Allen', "+
				"'March 8 1952', "+
				"'Politician',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/George_Allen_(U.S._politician)')",

				"insert into Msg_Authors values " +
				"(29403," +
				"'Andre Agassi',"+
				" 'April 29 1970',"+
				" 'Athlete',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Andre_Agassi')",

				"insert into Msg_Authors values " +
				"(29404,"+ 
				"'Hamid Reza Assefi', "+
				"'Unknown', "+
				"'Iran. Spokesman',"+
				" 'Iran',"+
				" 'http://en.wikipedia.org/wiki/Hamid-Reza_Assefi')",

				"insert into Msg_Authors values " +
				"(29405," +
				"'Hank Aaron', " +
				"'February 5 1934'," +
				" 'Athlete', " +
				"'American', " +
				"'http://en.wikipedia.org/wiki/Hank_Aaron')",

				"insert into Msg_Authors values "+
				"(29406," +
				"'Henry Rollins', "+
				"'February 13 1961',"+ 
				" 'Musician',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Henry_Rollins')",

				"insert into Msg_Authors values " +
				"(29407," +
				"'John Ashcroft',"+ 
				" 'May 9 1942',"+ 
				" 'Public Servant',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/John_Ashcroft')",

				"insert into Msg_Authors values " +
				"(29408," +
				"'Hillary Clinton',"+
				" 'October 26 1947', "+
				"'Politician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Hillary_Rodham_Clinton')",

				"insert into Msg_Authors values "+
				"(29409,"+ 
				"'Hunter S. Thompson',"+ 
				" 'July 18 1937',"+ 
				" 'Journalist',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Hunter_S._Thompson')",

				"insert into Msg_Authors values "+
				"(29410," +
				"'Isaac Asimov',"+ 
				" 'January 2 1920',"+ 
				" 'Scientist',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Isaac_Asimov')",

				"insert into Msg_Authors values "+
				"(29411," +
				"'Jack Buck',"+ 
				" 'August 21 1924',"+ 
				" 'Celebrity',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Jack_Buck')",

				"insert into Msg_Authors values "+
				"(29412," +
				"'Jack Handey',"+ 
				" 'February 25 1949',"+ 
				" 'American humorist',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Jack_Handey')",

				"insert into Msg_Authors values "+
				"(29413," +
				"'Jack LaLanne',"+ 
				" 'September 26 1914',"+ 
				" 'Fitness expert',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Jack_LaLanne')",

				"insert into Msg_Authors values "+
				"(29414," +
				"'Jack Nicholson',"+ 
				" 'April 22 1937',"+ 
				" 'Actor',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Jack_Nicholson')",

				"insert into Msg_Authors values "+
				"(29415," +
				"'Jacques Chirac',"+ 
				" 'November 29 1932',"+ 
				" 'Statesman',"+ 
				" 'French',"+ 
				" 'http://en.wikipedia.org/wiki/Jacques_Chirac')",

				"insert into Msg_Authors values " +
				"(29416,"+ 
				"'Jennifer Aniston',"+ 
				" 'February 11 1969',"+
				" 'Actress',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Jennifer_Aniston')",

				"insert into Msg_Authors values " +
				"(29417," +
				"'Will Rogers', " +
				"'November 4 1879'," +
				" 'Actor', " +
				"'American', " +
				"'http://en.wikipedia.org/wiki/Will_Rogers')",

				"insert into Msg_Authors values "+
				"(29418," +
				"'Jerry Garcia', "+
				"'August 1 1942', "+
				"'Musician',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Jerry_Garcia')",

				"insert into Msg_Authors values "+
				"(29419," +
				"'Thomas Merton', "+
				"'January 31 1915', "+
				"'Author', "+
				"'American',"+
				" 'http://en.wikipedia.org/wiki/Thomas_Merton')",

				"insert into Msg_Authors values " +
				"(29420," +
				"'Jim Morrison', "+
				"'December 8 1943',"+ 
				" 'Musician',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Jim_Morrison')",

				"insert into Msg_Authors values "+
				"(29421," +
				"'Jimmy Buffett', "+
				"'December 25 1946', "+
				"'Musician', "+
				"'American',"+
				" 'http://en.wikipedia.org/wiki/Jimmy_Buffett')",

				"insert into Msg_Authors values " +
				"(29422,"+ 
				"'Joan Rivers',"+ 
				" 'June 8 1933',"+ 
				" 'Comedian',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Joan_Rivers')",

				"insert into Msg_Authors values " +
				"(29423,"+ 
				"'Joel Osteen',"+ 
				" 'March 5 1963',"+ 
				" 'Clergyman',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Joel_Osteen')",

				"insert into Msg_Authors values "+
				"(29424,"+ 
				"'John Breaux', "+
				"'March 1 1944', "+
				"'Politician', "+
				"'American',"+
				" 'http://en.wikipedia.org/wiki/John_Breaux')",

				"insert into Msg_Authors values " +
				"(29425,"+ 
				"'John C. Maxwell', "+
				"'February 20 1947', "+
				"'Clergyman',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/John_C._Maxwell')",

				"insert into Msg_Authors values "+
				"(29426," +
				"'John Cornyn', "+
				"'February 2 1952', "+
				"'Politician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/John_Cornyn')",

				"insert into Msg_Authors values " +
				"(29427," +
				"'John Edwards',"+ 
				" 'June 19 1953',"+ 
				" 'Politician',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/John_Edwards')",

				"insert into Msg_Authors values " +
				"(29428,"+ 
				"'Ayrton Senna', "+
				"'March 21 1960', "+
				"'Celebrity', "+
				"'Brazilian', "+
				"'http://en.wikipedia.org/wiki/Ayrton_Senna')",

				"insert into Msg_Authors values " +
				"(29429,"+ 
				"'John Mayer', "+
				"'October 16 1977',"+
				" 'Musician',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/John_Mayer')",

				"insert into Msg_Authors values " +
				"(29430,"+ 
				"'John Wooden',"+ 
				" 'October 14 1910',"+ 
				" 'Coach',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/John_Wooden')",

				"insert into Msg_Authors values "+
				"(29431," +
				"'Johnny Damon', "+
				"'November 5 1973',"+
				" 'Athlete', "+
				"'American',"+ 
				" 'http://en.wikipedia.org/wiki/Johnny_Damon')",

				"insert into Msg_Authors values "+
				"(29432,"+ 
				"'Jon Stewart', "+
				"'November 28 1962', "+
				"'Entertainer',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Jon_Stewart')",

				"insert into Msg_Authors values " +
				"(29433," +
				"'Kareem Abdul-Jabbar',"+ 
				" 'April 16 1947',"+ 
				" 'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Kareem_Abdul-Jabbar')",

				"insert into Msg_Authors values " +
				"(29434," +
				"'Kathleen Blanco', "+
				"'December 15 1942',"+ 
				" 'Politician',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Kathleen_Blanco')",

				"insert into Msg_Authors values "+
				"(29435," +
				"'Michael Jordan',"+
				" 'February 17 1963', "+
				"'Athlete',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Michael_Jordan')",

				"insert into Msg_Authors values " +
				"(29436," +
				"'Knute Rockne',"+
				" 'March 4 1888',"+
				" 'Coach',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Knute_Rockne')",

				"insert into Msg_Authors values "+
				"(29437," +
				"'Kobe Bryant', "+
				"'August 23 1978', "+
				"'Basket Ball Player',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Kobe_Bryant')",

				"insert into Msg_Authors values "+
				"(29438," +
				"'Kurt Cobain', "+
				"'February 20 1967', "+
				"'Musician',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Kurt_Cobain')",

				"insert into Msg_Authors values "+
				"(29439," +
				"'Les Brown',"+
				" '1945',"+
				" 'Businessman',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Les_Brown_(bandleader)')",

				"insert into Msg_Authors values " +
				"(29440,"+ 
				"'John Wayne',"+
				" 'May 26 1907',"+ 
				" 'Actor',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/John_Wayne')",

				"insert into Msg_Authors values " +
				"(29441,"+ 
				"'Lance Armstrong',"+ 
				" 'September 18 1971',"+ 
				" 'Athlete',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Lance_Armstrong')",

				"insert into Msg_Authors values " +
				"(29442," +
				"'Gordon B Hinckley', "+
				"'June 23 1910', "+
				"'American religious leader',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Gordon_B._Hinckley')",

				"insert into Msg_Authors values " +
				"(29443," +
				"'Larry Bird',"+
				" 'December 7 1956',"+
				" 'Coach',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Larry_Bird')",

				"insert into Msg_Authors values "+
				"(29444," +
				"'Jim Carrey',"+
				" 'January 17 1962',"+ 
				" 'Comedian',"+
				" 'Canadian',"+
				" 'http://en.wikipedia.org/wiki/Jim_Carrey')",

				"insert into Msg_Authors values " +
				"(29445,"+ 
				"'James Dean',"+ 
				" 'February 8 1931',"+
				" 'Actor',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/James_Dean')",

				"insert into Msg_Authors values " +
				"(29446," +
				"'Leo Buscaglia',"+ 
				" 'March 31 1924',"+ 
				" 'Author',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Leo_Buscaglia')",

				"insert into Msg_Authors values " +
				"(29447,"+ 
				"'Lindsay Davenport', "+
				"'June 8 1976', "+
				"'Athlete', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Lindsay_Davenport')",

				"insert into Msg_Authors values " +
				"(29448,"+ 
				"'Lou Holtz', "+
				"'January 6 1937', "+
				"'Coach',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Lou_Holtz')",

				"insert into Msg_Authors values " +
				"(29449,"+ 
				"'Madeleine Albright',"+ 
				" 'May 13 1937',"+ 
				" 'Statesman',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Madeleine_Albright')",

				"insert into Msg_Authors values " +
				"(29450,"+ 
				"'Mae West',"+ 
				" 'August 17 1893',"+
				" 'Actress',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Mae_West')",

				"insert into Msg_Authors values "+
				"(29451," +
				"'Mahmoud Abbas', "+
				"'March 26 1935', "+
				"'Statesman', "+
				"'Palestinian ', "+
				"'http://en.wikipedia.org/wiki/Mahmoud_Abbas')",

				"insert into Msg_Authors values " +
				"(29452," +
				"'Margaret Mead',"+ 
				" 'December 16 1901',"+ 
				" 'Scientist',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Margaret_Mead')",

				"insert into Msg_Authors values "+
				"(29453," +
				"'Marianne Williamson',"+
				" 'July 8 1952',"+ 
				" 'Author', "+
				"'American',"+ 
				" 'http://en.wikipedia.org/wiki/Marianne_Williamson')",

				"insert into Msg_Authors values "+
				"(29454," +
				"'Matt Groening', "+
				"'February 15 1954', "+
				"'Cartoonist, Screenwriter', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Matt_Groening')",

				"insert into Msg_Authors values "+
				"(29455," +
				"'Maya Angelou',"+ 
				" 'April 4 1928',"+
				" 'Poet',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Maya_Angelou')",

				"insert into Msg_Authors values "+
				"(29456," +
				"'Michael Bloomberg',"+ 
				" 'February 14 1942',"+
				" 'Politician',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Michael_Bloomberg')",

				"insert into Msg_Authors values "+
				"(29457," +
				"'Mike Tyson', "+
				"'June 30 1966', "+
				"'Athlete', "+
				"'American',"+ 
				" 'http://en.wikipedia.org/wiki/Mike_Tyson')",

				"insert into Msg_Authors values " +
				"(29458,"+
				"'Milton Berle', "+
				"'July 12 1908', "+
				"'Comedian',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Milton_Berle')",

				"insert into Msg_Authors values "+
				"(29459," +
				"'Milton Friedman',"+ 
				" 'July 31 1912', "+
				"'Economist', "+
				"'American',"+ 
				" 'http://en.wikipedia.org/wiki/Milton_Friedman')",

				"insert into Msg_Authors values " +
				"(29460," +
				"'Mitch Hedberg', "+
				"'February 24 1968', "+
				"'Comedian',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Mitch_Hedberg')",

				"insert into Msg_Authors values " +
				"(29461," +
				"'Mohamed ElBaradei',"+
				" 'June 17 1942',"+
				" 'Scientist', "+
				"'Egyptian', "+
				"'http://en.wikipedia.org/wiki/Mohamed_ElBaradei')",

				"insert into Msg_Authors values " +
				"(29462," +
				"'Morgan Freeman',"+ 
				" 'June 1 1937',"+
				" 'Actor',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Morgan_Freeman')",

				"insert into Msg_Authors values "+
				"(29463," +
				"'Nancy Pelosi', "+
				"'March 26 1940', "+
				"'Politician', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Nancy_Pelosi')",

				"insert into Msg_Authors values "+
				"(29464,"+ 
				"'Oprah Winfrey',"+
				" 'January 29 1954',"+ 
				" 'Entertainer',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Oprah_Winfrey')",

				"insert into Msg_Authors values " +
				"(29465,"+ 
				"'Orson Welles',"+
				" 'May 6 1915',"+ 
				" 'Actor',"+
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Orson_Welles')",

				"insert into Msg_Authors values " +
				"(29466," +
				"'P. J. ORourke', "+
				"'November 14 1947', "+
				"'Comedian', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/P._J._O''Rourke')",

				"insert into Msg_Authors values "+
				"(29467," +
				"'Paul McCartney', "+
				"'June 18 1942', "+
				"'Musician', "+
				"'English', "+
				"'http://en.wikipedia.org/wiki/Paul_McCartney')",

				"insert into Msg_Authors values "+
				"(29468," +
				"'Paula Abdul', "+
				"'June 19 1962', "+
				"'Musician',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Paula_Abdul')",

				"insert into Msg_Authors values "+
				"(29469," +
				"'Philip Flynn',"+ 
				" '1940', "+
				"'Businessman',"+ 
				" 'Irish', "+
				"'http://en.wikipedia.org/wiki/Phil_Flynn')",

				"insert into Msg_Authors values "+
				"(29470," +
				"'David Beckham',"+ 
				" 'May 2 1975',"+ 
				" 'Athlete',"+ 
				" 'English', "+
				"'http://en.wikipedia.org/wiki/David_Beckham')",

				"insert into Msg_Authors values "+
				"(29471," +
				"'Richard Boucher', "+
				"'1951', "+
				"'Economist', "+
				"'American', "+
				"'http://en.wikipedia.org/wiki/Richard_Boucher')",

				"insert into Msg_Authors values "+
				"(29472,"+ 
				"'Richard Dawkins', "+
				"'March 26 1941', "+
				"'Scientist', "+
				"'English',"+ 
				" 'http://en.wikipedia.org/wiki/Richard_Dawkins')",

				"insert into Msg_Authors values "+
				"(29473," +
				"'Richard M. Nixon',"+ 
				" 'January 9 1913',"+
				" 'President',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Richard_Nixon')",

				"insert into Msg_Authors values "+
				"(29474,"+
				"'Rick Warren', "+
				"'1954', "+
				"'Writer',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Rick_Warren')",

				"insert into Msg_Authors values "+
				"(29475,"+ 
				"'Rita Rudner', "+
				"'September 17 1955',"+ 
				" 'Comedian', "+
				"'American',"+
				" 'http://en.wikipedia.org/wiki/Rita_Rudner')",

				"insert into Msg_Authors values " +
				"(29476,"+ 
				"'Roald Dahl',"+
				" 'September 13 1916',"+
				" 'Novelist',"+
				" 'British',"+ 
				" 'http://en.wikipedia.org/wiki/Roald_Dahl')",

				"insert into Msg_Authors values "+
				"(29477," +
				"'Robert Kennedy',"+ 
				" 'November 20 1925',"+ 
				" 'Politician',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Robert_F._Kennedy')",

				"insert into Msg_Authors values "+
				"(29478,"+ 
				"'Robert Mugabe', "+
				"'February 21 1924',"+ 
				" 'Statesman', "+
				"'Zimbabwean',"+
				" 'http://en.wikipedia.org/wiki/Robert_Mugabe')",

				"insert into Msg_Authors values " +
				"(29479," +
				"'Robin Williams',"+ 
				" 'July 21 1952',"+ 
				" 'Comedian',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Robin_Williams')",

				"insert into Msg_Authors values " +
				"(29480," +
				"'Rodney Dangerfield', "+
				"'November 22 1921', "+
				"'Comedian', "+
				"'American',"+
				" 'http://en.wikipedia.org/wiki/Rodney_Dangerfield')",

				"insert into Msg_Authors values " +
				"(29481," +
				"'Ron Paul',"+
				" 'August 20 1935',"+ 
				" 'Politician',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Ron_Paul')",

				"insert into Msg_Authors values " +
				"(29482," +
				"'Ron White', "+
				"'December 18 1956', "+
				"'Comedian',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Ron_White')",

				"insert into Msg_Authors values " +
				"(29483,"+ 
				"'Ronald Reagan',"+
				" 'February 6 1911',"+
				" 'President',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Ronald_Reagan')",

				"insert into Msg_Authors values " +
				"(29484,"+ 
				"'Sophia Loren', "+
				"'September 20 1934', "+
				"'Actress', "+
				"'Italian', "+
				"'http://en.wikipedia.org/wiki/Sophia_Loren')",

				"insert into Msg_Authors values " +
				"(29485,"+ 
				"'Stephen Fry', "+
				"'August 24 1957', "+
				"'Comedian', "+
				"'British',"+
				" 'http://en.wikipedia.org/wiki/Stephen_Fry')",

				"insert into Msg_Authors values " +
				"(29486," +
				"'Stephen King', "+
				"'September 21 1947',"+ 
				" 'Author'," +
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Stephen_King')",

				"insert into Msg_Authors values "+
				"(29487," +
				"'Steve Martin',"+
				" 'August 14 1945',"+ 
				" 'Comedian',"+ 
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Steve_Martin')",

				"insert into Msg_Authors values " +
				"(29488," +
				"'Steven Tyler',"+
				" 'March 26 1948',"+ 
				" 'Musician',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Steven_Tyler')",

				"insert into Msg_Authors values " +
				"(29489,"+ 
				"'Steven Wright',"+
				" 'December 6 1955',"+ 
				" 'Comedian',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Steven_Wright')",

				"insert into Msg_Authors values "+
				"(29490," +
				"'Stuart Appleby', "+
				"'May 1 1971', "+
				"'Athlete', "+
				"'Australian', "+
				"'http://en.wikipedia.org/wiki/Stuart_Appleby')",

				"insert into Msg_Authors values " +
				"(29491,"+
				"'Temple Grandin', "+
				"'August 29 1947'," +
				" 'Educator',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Temple_Grandin')",

				"insert into Msg_Authors values " +
				"(29492," +
				"'Tiger Woods',"+
				" 'December 30 1975',"+ 
				" 'Athlete',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Tiger_Woods')",

				"insert into Msg_Authors values "+
				"(29493," +
				"'Tom Landry',"+ 
				" 'September 11 1924',"+
				" 'Coach',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Tom_Landry')",

				"insert into Msg_Authors values "+
				"(29494," +
				"'Tony Robbins',"+ 
				" 'February 29 1960',"+ 
				" 'Author',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Tony_Robbins')",

				"insert into Msg_Authors values " +
				"(29495,"+ 
				"'Truman Capote',"+
				" 'September 30 1924',"+ 
				" 'Novelist',"+
				" 'American', "+
				"'http://en.wikipedia.org/wiki/Truman_Capote')",

				"insert into Msg_Authors values " +
				"(29496," +
				"'W. C. Fields', "+
				"'January 29 1880',"+ 
				" 'Comedian',"+
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/W._C._Fields')",

				"insert into Msg_Authors values " +
				"(29497," +
				"'W. Edwards Deming',"+
				" 'October 14 1900',"+ 
				" 'Scientist',"+ 
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/W._Edwards_Deming')",

				"insert into Msg_Authors values "+
				"(29498," +
				"'Warren G. Bennis',"+
				" 'March 8 1925',"+ 
				" 'Psychologist',"+ 
				" 'American',"+ 
				" 'http://en.wikipedia.org/wiki/Warren_Bennis')",

				"insert into Msg_Authors values "+
				"(29499," +
				"'Wayne Dyer', "+
				"'March 10 1940',"+ 
				" 'Psychologist'," +
				" 'American',"+
				" 'http://en.wikipedia.org/wiki/Wayne_Dyer')"
			};

	/*
	 * Holds fixed SQL text and lookup arrays that a caller runs against the Msg_Authors table and a
	 * one-column version table; no method here executes anything. The 500 UPDATE statements fill
	 * Author_BirthDate and Author_WikiLink for author ids 29000 to 29499. The ten card-type INSERT
	 * statements add rows with ids 100 to 109 to that same table. cardTypes and cardTypesID repeat
	 * those names and ids as parallel arrays. The schema statements (create, insert, update version,
	 * add column) have to run before the data scripts that depend on them. Every getter returns the
	 * field's own array or String reference, so all callers share one mutable copy.
	 */
	/**
	 * Holds the SQL script tables for the famous-author updates and the card types,
	 * plus the accessors that return them.
	 */

	/**
	 * Holds one UPDATE per author, in ascending Author_ID order from 29000 to 29499, so index i
	 * targets id 29000 + i: index 0 targets 29000 and index 499 targets 29499. Each statement
	 * writes Author_WikiLink, so strAddWikiLink must have added that column first or every
	 * statement fails. Each WHERE clause matches a single id. An id with no row changes zero rows
	 * and raises no error, and a second run writes the same values again, so the array can be
	 * replayed. Apostrophes inside values are doubled, as in O''Rourke, because a single one would
	 * end the SQL string literal.
	 */
	public String[] arrayF500UpdateSql = { 	"Update Msg_Authors set  Author_BirthDate = 'February 12, 1809' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Abraham_Lincoln' where Author_ID =29000",
			"Update Msg_Authors set  Author_BirthDate = '1106' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Basava' where Author_ID =29001",
			"Update Msg_Authors set  Author_BirthDate = '525 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Aeschylus' where Author_ID =29002",
			"Update Msg_Authors set  Author_BirthDate = '620 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Aesop' where Author_ID =29003",
			"Update Msg_Authors set  Author_BirthDate = 'March 14, 1879' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Albert_Einstein' where Author_ID =29004",
			"Update Msg_Authors set  Author_BirthDate = 'October 2 1869' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mohandas_Karamchand_Gandhi' where Author_ID =29005",
			"Update Msg_Authors set  Author_BirthDate = 'BC 356' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alexander_the_Great' where Author_ID =29006",
			"Update Msg_Authors set  Author_BirthDate = '563 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Gautama_Buddha' where Author_ID =29007",
			"Update Msg_Authors set  Author_BirthDate = '384 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Aristotle' where Author_ID =29008",
			"Update Msg_Authors set  Author_BirthDate = 'February 2 1905' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ayn_Rand' where Author_ID =29009",
			"Update Msg_Authors set  Author_BirthDate = 'January 17 1706' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Benjamin_Franklin' where Author_ID =29010",
			"Update Msg_Authors set  Author_BirthDate = 'March 3, 1847' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alexander_Graham_Bell' where Author_ID =29011",
			"Update Msg_Authors set  Author_BirthDate = 'October 28 1955' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bill_Gates' where Author_ID =29012",
			"Update Msg_Authors set  Author_BirthDate = '287 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Archimedes' where Author_ID =29013",
			"Update Msg_Authors set  Author_BirthDate = '350 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Chanakya' where Author_ID =29014",
			"Update Msg_Authors set  Author_BirthDate = 'February 12 1809' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charles_Darwin' where Author_ID =29015",
			"Update Msg_Authors set  Author_BirthDate = 'April 16 1889' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charlie_Chaplin' where Author_ID =29016",
			"Update Msg_Authors set  Author_BirthDate = '551 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Confucius' where Author_ID =29017",
			"Update Msg_Authors set  Author_BirthDate = 'AD 55' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Epictetus' where Author_ID =29018",
			"Update Msg_Authors set  Author_BirthDate = '341 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Epicurus' where Author_ID =29019",
			"Update Msg_Authors set  Author_BirthDate = '480 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Euripides' where Author_ID =29020",
			"Update Msg_Authors set  Author_BirthDate = 'July 26 1856' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Bernard_Shaw' where Author_ID =29021",
			"Update Msg_Authors set  Author_BirthDate = '100 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Julius_Caesar' where Author_ID =29022",
			"Update Msg_Authors set  Author_BirthDate = 'September 9 1828' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Leo_Tolstoy' where Author_ID =29023",
			"Update Msg_Authors set  Author_BirthDate = '5 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Seneca_the_Younger' where Author_ID =29024",
			"Update Msg_Authors set  Author_BirthDate = 'April 20 1889' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Adolf_Hitler' where Author_ID =29025",
			"Update Msg_Authors set  Author_BirthDate = '106 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Cicero' where Author_ID =29026",
			"Update Msg_Authors set  Author_BirthDate = 'January 15 1929' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Martin_Luther_King,_Jr.' where Author_ID =29027",
			"Update Msg_Authors set  Author_BirthDate = 'April 15, 1469' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Guru_Nanak_Dev' where Author_ID =29028",
			"Update Msg_Authors set  Author_BirthDate = 'July 18 1918' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Nelson_Mandela' where Author_ID =29029",
			"Update Msg_Authors set  Author_BirthDate = 'October 16 1854' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Oscar_Wilde' where Author_ID =29030",
			"Update Msg_Authors set  Author_BirthDate = '427 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Plato' where Author_ID =29031",
			"Update Msg_Authors set  Author_BirthDate = 'May 6 1861' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rabindranath_Tagore' where Author_ID =29032",
			"Update Msg_Authors set  Author_BirthDate = 'September 30 1207' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rumi' where Author_ID =29033",
			"Update Msg_Authors set  Author_BirthDate = 'Unknown' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sai_Baba_of_Shirdi' where Author_ID =29034",
			"Update Msg_Authors set  Author_BirthDate = 'November 23 1926' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sathya_Sai_Baba' where Author_ID =29035",
			"Update Msg_Authors set  Author_BirthDate = '469 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Socrates' where Author_ID =29036",
			"Update Msg_Authors set  Author_BirthDate = 'January 12 1863' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Swami_Vivekananda' where Author_ID =29037",
			"Update Msg_Authors set  Author_BirthDate = 'April 26 1564' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Shakespeare' where Author_ID =29038",
			"Update Msg_Authors set  Author_BirthDate = 'April 26, 121 AD' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marcus_Aurelius' where Author_ID =29039",
			"Update Msg_Authors set  Author_BirthDate = '254 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Plautus' where Author_ID =29040",
			"Update Msg_Authors set  Author_BirthDate = 'AD 45' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Plutarch' where Author_ID =29041",
			"Update Msg_Authors set  Author_BirthDate = '582 BC ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Pythagoras' where Author_ID =29042",
			"Update Msg_Authors set  Author_BirthDate = 'November 13, 354 ' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Augustine_of_Hippo' where Author_ID =29043",
			"Update Msg_Authors set  Author_BirthDate = 'July 29 1883' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Benito_Mussolini' where Author_ID =29044",
			"Update Msg_Authors set  Author_BirthDate = 'September 29 1547' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Miguel_de_Cervantes' where Author_ID =29045",
			"Update Msg_Authors set  Author_BirthDate = 'July 6 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dalai_Lama' where Author_ID =29046",
			"Update Msg_Authors set  Author_BirthDate = 'November 6 1926' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Zig_Ziglar' where Author_ID =29047",
			"Update Msg_Authors set  Author_BirthDate = 'February 15, 1564' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Galileo_Galilei' where Author_ID =29048",
			"Update Msg_Authors set  Author_BirthDate = 'January 6, 1883' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Kahlil_Gibran' where Author_ID =29049",
			"Update Msg_Authors set  Author_BirthDate = 'April 1 1908' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Abraham_Maslow' where Author_ID =29050",
			"Update Msg_Authors set  Author_BirthDate = 'June 5 1723' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Adam_Smith' where Author_ID =29051",
			"Update Msg_Authors set  Author_BirthDate = 'January 17, 1899' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Al_Capone' where Author_ID =29052",
			"Update Msg_Authors set  Author_BirthDate = 'January 14 1875' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Albert_Schweitzer' where Author_ID =29053",
			"Update Msg_Authors set  Author_BirthDate = 'July 26 1894' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Aldous_Huxley' where Author_ID =29054",
			"Update Msg_Authors set  Author_BirthDate = 'January 11 1755' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alexander_Hamilton' where Author_ID =29055",
			"Update Msg_Authors set  Author_BirthDate = 'May 21 1688' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alexander_Pope' where Author_ID =29056",
			"Update Msg_Authors set  Author_BirthDate = 'July 24 1802' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alexandre_Dumas' where Author_ID =29057",
			"Update Msg_Authors set  Author_BirthDate = 'July 29 1805' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alexis_de_Tocqueville' where Author_ID =29058",
			"Update Msg_Authors set  Author_BirthDate = 'August 6 1809' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alfred,_Lord_Tennyson' where Author_ID =29059",
			"Update Msg_Authors set  Author_BirthDate = 'February 22 1788' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Arthur_Schopenhauer' where Author_ID =29060",
			"Update Msg_Authors set  Author_BirthDate = 'December 21 1804' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Benjamin_Disraeli' where Author_ID =29061",
			"Update Msg_Authors set  Author_BirthDate = 'June 19 1623' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Blaise_Pascal' where Author_ID =29062",
			"Update Msg_Authors set  Author_BirthDate = 'April 5 1856' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Booker_T._Washington' where Author_ID =29063",
			"Update Msg_Authors set  Author_BirthDate = 'November 27 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bruce_Lee' where Author_ID =29064",
			"Update Msg_Authors set  Author_BirthDate = 'November 29 1898' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/C._S._Lewis' where Author_ID =29065",
			"Update Msg_Authors set  Author_BirthDate = 'July 26 1875' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Carl_Jung' where Author_ID =29066",
			"Update Msg_Authors set  Author_BirthDate = 'February 7 1812' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charles_Dickens' where Author_ID =29067",
			"Update Msg_Authors set  Author_BirthDate = 'March 2, 1904' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dr._Seuss' where Author_ID =29068",
			"Update Msg_Authors set  Author_BirthDate = 'January 12 1729' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Edmund_Burke' where Author_ID =29069",
			"Update Msg_Authors set  Author_BirthDate = 'May 12, 1820' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Florence_Nightingale' where Author_ID =29070",
			"Update Msg_Authors set  Author_BirthDate = 'January 21 1561' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Francis_Bacon' where Author_ID =29071",
			"Update Msg_Authors set  Author_BirthDate = 'September 15 1613' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/François_de_La_Rochefoucauld' where Author_ID =29072",
			"Update Msg_Authors set  Author_BirthDate = 'November 11 1821' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Fyodor_Dostoyevsky' where Author_ID =29073",
			"Update Msg_Authors set  Author_BirthDate = 'November 22 1819' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Eliot' where Author_ID =29074",
			"Update Msg_Authors set  Author_BirthDate = 'February 22 1732' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Washington' where Author_ID =29075",
			"Update Msg_Authors set  Author_BirthDate = 'September 27 1821' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henri-Frédéric_Amiel' where Author_ID =29076",
			"Update Msg_Authors set  Author_BirthDate = 'June 24 1813' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_Ward_Beecher' where Author_ID =29077",
			"Update Msg_Authors set  Author_BirthDate = 'May 20 1799' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Honoré_de_Balzac' where Author_ID =29078",
			"Update Msg_Authors set  Author_BirthDate = 'October 30 1735' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Adams' where Author_ID =29079",
			"Update Msg_Authors set  Author_BirthDate = 'October 31 1795' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Keats' where Author_ID =29080",
			"Update Msg_Authors set  Author_BirthDate = 'May 5 1818' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Karl_Marx' where Author_ID =29081",
			"Update Msg_Authors set  Author_BirthDate = 'BC 400' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Laozi' where Author_ID =29082",
			"Update Msg_Authors set  Author_BirthDate = 'April 15 1452' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Leonardo_da_Vinci' where Author_ID =29083",
			"Update Msg_Authors set  Author_BirthDate = '1260' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Meister_Eckhart' where Author_ID =29084",
			"Update Msg_Authors set  Author_BirthDate = 'February 28 1533' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Michel_de_Montaigne' where Author_ID =29085",
			"Update Msg_Authors set  Author_BirthDate = 'March 6, 1475' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Michelangelo' where Author_ID =29086",
			"Update Msg_Authors set  Author_BirthDate = 'August 26 1910' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mother_Teresa' where Author_ID =29087",
			"Update Msg_Authors set  Author_BirthDate = 'May 3 1469' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Niccolò_Machiavelli' where Author_ID =29088",
			"Update Msg_Authors set  Author_BirthDate = 'March 31 1596' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/René_Descartes' where Author_ID =29089",
			"Update Msg_Authors set  Author_BirthDate = 'September 27, 1722' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Samuel_Adams' where Author_ID =29090",
			"Update Msg_Authors set  Author_BirthDate = '1831' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sitting_Bull' where Author_ID =29091",
			"Update Msg_Authors set  Author_BirthDate = 'January 8, 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Stephen_Hawking' where Author_ID =29092",
			"Update Msg_Authors set  Author_BirthDate = 'Unknown' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sun_Tzu' where Author_ID =29093",
			"Update Msg_Authors set  Author_BirthDate = 'December 4 1795' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Carlyle' where Author_ID =29094",
			"Update Msg_Authors set  Author_BirthDate = 'June 19 1608' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Fuller' where Author_ID =29095",
			"Update Msg_Authors set  Author_BirthDate = 'April 5 1588' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Hobbes' where Author_ID =29096",
			"Update Msg_Authors set  Author_BirthDate = 'April 13 1743' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Jefferson' where Author_ID =29097",
			"Update Msg_Authors set  Author_BirthDate = 'April 10 1778' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Hazlitt' where Author_ID =29098",
			"Update Msg_Authors set  Author_BirthDate = 'April 7 1770' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Wordsworth' where Author_ID =29099",
			"Update Msg_Authors set  Author_BirthDate = 'November 25 1835' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Andrew_Carnegie' where Author_ID =29100",
			"Update Msg_Authors set  Author_BirthDate = 'April 25, 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Al_Pacino' where Author_ID =29101",
			"Update Msg_Authors set  Author_BirthDate = 'November 7 1913' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Albert_Camus' where Author_ID =29102",
			"Update Msg_Authors set  Author_BirthDate = 'February 7 1870' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alfred_Adler' where Author_ID =29103",
			"Update Msg_Authors set  Author_BirthDate = 'August 13 1899' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alfred_Hitchcock' where Author_ID =29104",
			"Update Msg_Authors set  Author_BirthDate = 'June 24 1842' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ambrose_Bierce' where Author_ID =29105",
			"Update Msg_Authors set  Author_BirthDate = 'July 24, 1897' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Amelia_Earhart' where Author_ID =29106",
			"Update Msg_Authors set  Author_BirthDate = 'February 21 1903' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Anaïs_Nin' where Author_ID =29107",
			"Update Msg_Authors set  Author_BirthDate = 'March 15 1767' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Andrew_Jackson' where Author_ID =29108",
			"Update Msg_Authors set  Author_BirthDate = 'January 14 1919' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Andy_Rooney' where Author_ID =29109",
			"Update Msg_Authors set  Author_BirthDate = 'August 6 1927' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Andy_Warhol' where Author_ID =29110",
			"Update Msg_Authors set  Author_BirthDate = 'June 12 1929' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Anne_Frank' where Author_ID =29111",
			"Update Msg_Authors set  Author_BirthDate = 'February 20 1902' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ansel_Adams' where Author_ID =29112",
			"Update Msg_Authors set  Author_BirthDate = 'June 29 1900' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Antoine_de_Saint-Exupéry' where Author_ID =29113",
			"Update Msg_Authors set  Author_BirthDate = 'October 17 1915' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Arthur_Miller' where Author_ID =29114",
			"Update Msg_Authors set  Author_BirthDate = 'May 4 1929' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Audrey_Hepburn' where Author_ID =29115",
			"Update Msg_Authors set  Author_BirthDate = 'March 20 1904' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/B._F._Skinner' where Author_ID =29116",
			"Update Msg_Authors set  Author_BirthDate = 'August 4 1961' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Barack_Obama' where Author_ID =29117",
			"Update Msg_Authors set  Author_BirthDate = 'May 18 1872' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bertrand_Russell' where Author_ID =29118",
			"Update Msg_Authors set  Author_BirthDate = 'August 19 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bill_Clinton' where Author_ID =29119",
			"Update Msg_Authors set  Author_BirthDate = 'July 12 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bill_Cosby' where Author_ID =29120",
			"Update Msg_Authors set  Author_BirthDate = 'May 29 1903' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bob_Hope' where Author_ID =29121",
			"Update Msg_Authors set  Author_BirthDate = 'February 6 1945' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bob_Marley' where Author_ID =29122",
			"Update Msg_Authors set  Author_BirthDate = 'November 27 1944' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Brian_Tracy' where Author_ID =29123",
			"Update Msg_Authors set  Author_BirthDate = 'November 22 1890' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charles_de_Gaulle' where Author_ID =29124",
			"Update Msg_Authors set  Author_BirthDate = 'September 25 1932' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charles_Stanley' where Author_ID =29125",
			"Update Msg_Authors set  Author_BirthDate = 'February 7 1965' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Chris_Rock' where Author_ID =29126",
			"Update Msg_Authors set  Author_BirthDate = '1820' ,  Author_WikiLink = 'http://wiki.answers.com/Q/Who_was_Christian_Bovee' where Author_ID =29127",
			"Update Msg_Authors set  Author_BirthDate = 'December 18 1907' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Christopher_Fry' where Author_ID =29128",
			"Update Msg_Authors set  Author_BirthDate = 'August 19 1883' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Coco_Chanel' where Author_ID =29129",
			"Update Msg_Authors set  Author_BirthDate = 'April 5 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Colin_Powell' where Author_ID =29130",
			"Update Msg_Authors set  Author_BirthDate = 'September 11 1885' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/D._H._Lawrence' where Author_ID =29131",
			"Update Msg_Authors set  Author_BirthDate = 'November 24 1888' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dale_Carnegie' where Author_ID =29132",
			"Update Msg_Authors set  Author_BirthDate = 'June 23 1911' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/David_Ogilvy' where Author_ID =29133",
			"Update Msg_Authors set  Author_BirthDate = 'October 22 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Deepak_Chopra' where Author_ID =29134",
			"Update Msg_Authors set  Author_BirthDate = 'June 14 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Donald_Trump' where Author_ID =29135",
			"Update Msg_Authors set  Author_BirthDate = 'August 22, 1893' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dorothy_Parker' where Author_ID =29136",
			"Update Msg_Authors set  Author_BirthDate = 'February 5 1837' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dwight_L._Moody' where Author_ID =29137",
			"Update Msg_Authors set  Author_BirthDate = 'October 14 1894' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/E._E._Cummings' where Author_ID =29138",
			"Update Msg_Authors set  Author_BirthDate = 'January 19 1809' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Edgar_Allan_Poe' where Author_ID =29139",
			"Update Msg_Authors set  Author_BirthDate = 'June 19 1859' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Elbert_Hubbard' where Author_ID =29140",
			"Update Msg_Authors set  Author_BirthDate = 'October 11 1884' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Eleanor_Roosevelt' where Author_ID =29141",
			"Update Msg_Authors set  Author_BirthDate = 'September 30 1928' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Elie_Wiesel' where Author_ID =29142",
			"Update Msg_Authors set  Author_BirthDate = 'March 6 1806' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Elizabeth_Barrett_Browning' where Author_ID =29143",
			"Update Msg_Authors set  Author_BirthDate = 'January 8 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Elvis_Presley' where Author_ID =29144",
			"Update Msg_Authors set  Author_BirthDate = 'December 10 1830' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Emily_Dickinson' where Author_ID =29145",
			"Update Msg_Authors set  Author_BirthDate = 'June 27 1869' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Emma_Goldman' where Author_ID =29146",
			"Update Msg_Authors set  Author_BirthDate = 'March 23 1900' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Erich_Fromm' where Author_ID =29147",
			"Update Msg_Authors set  Author_BirthDate = 'February 21 1927' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Erma_Bombeck' where Author_ID =29148",
			"Update Msg_Authors set  Author_BirthDate = 'July 21 1899' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ernest_Hemingway' where Author_ID =29149",
			"Update Msg_Authors set  Author_BirthDate = 'September 24 1896' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/F._Scott_Fitzgerald' where Author_ID =29150",
			"Update Msg_Authors set  Author_BirthDate = 'August 13 1851' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Felix_Adler_(professor)' where Author_ID =29151",
			"Update Msg_Authors set  Author_BirthDate = 'August 13 1926' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Fidel_Castro' where Author_ID =29152",
			"Update Msg_Authors set  Author_BirthDate = 'June 8 1867' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Frank_Lloyd_Wright' where Author_ID =29153",
			"Update Msg_Authors set  Author_BirthDate = 'January 30 1882' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Franklin_D._Roosevelt' where Author_ID =29154",
			"Update Msg_Authors set  Author_BirthDate = 'September 5 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Freddie_Mercury' where Author_ID =29155",
			"Update Msg_Authors set  Author_BirthDate = 'February 14 1817' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Frederick_Douglass' where Author_ID =29156",
			"Update Msg_Authors set  Author_BirthDate = 'July 6, 190' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Frida_Kahlo' where Author_ID =29157",
			"Update Msg_Authors set  Author_BirthDate = 'October 15 1844' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Friedrich_Nietzsche' where Author_ID =29158",
			"Update Msg_Authors set  Author_BirthDate = 'January 20 1896' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Burns' where Author_ID =29159",
			"Update Msg_Authors set  Author_BirthDate = 'June 25 1903' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Orwell' where Author_ID =29160",
			"Update Msg_Authors set  Author_BirthDate = 'November 11 1885' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_S._Patton' where Author_ID =29161",
			"Update Msg_Authors set  Author_BirthDate = 'January 29 1939' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Germaine_Greer' where Author_ID =29162",
			"Update Msg_Authors set  Author_BirthDate = 'May 29 1874' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/G._K._Chesterton' where Author_ID =29163",
			"Update Msg_Authors set  Author_BirthDate = 'April 5 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Gloria_Macapagal-Arroyo' where Author_ID =29164",
			"Update Msg_Authors set  Author_BirthDate = 'October 2 1895' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Groucho_Marx' where Author_ID =29165",
			"Update Msg_Authors set  Author_BirthDate = 'September 21 1866' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/H._G._Wells' where Author_ID =29166",
			"Update Msg_Authors set  Author_BirthDate = 'September 12 1880' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/H._L._Mencken' where Author_ID =29167",
			"Update Msg_Authors set  Author_BirthDate = 'June 14 1811' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Harriet_Beecher_Stowe' where Author_ID =29168",
			"Update Msg_Authors set  Author_BirthDate = '1820' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Harriet_Tubman' where Author_ID =29169",
			"Update Msg_Authors set  Author_BirthDate = 'June 27 1880' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Helen_Keller' where Author_ID =29170",
			"Update Msg_Authors set  Author_BirthDate = 'March 16 1906' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henny_Youngman' where Author_ID =29171",
			"Update Msg_Authors set  Author_BirthDate = 'May 27 1923' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_Kissinger' where Author_ID =29172",
			"Update Msg_Authors set  Author_BirthDate = 'February 16, 183' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_Adams' where Author_ID =29173",
			"Update Msg_Authors set  Author_BirthDate = 'July 12 1817' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_David_Thoreau' where Author_ID =29174",
			"Update Msg_Authors set  Author_BirthDate = 'February 27 1807' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_Wadsworth_Longfellow' where Author_ID =29175",
			"Update Msg_Authors set  Author_BirthDate = 'May 4 1796' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Horace_Mann' where Author_ID =29176",
			"Update Msg_Authors set  Author_BirthDate = 'April 22 1724' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Immanuel_Kant' where Author_ID =29177",
			"Update Msg_Authors set  Author_BirthDate = 'July 31 1965' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/J._K._Rowling' where Author_ID =29178",
			"Update Msg_Authors set  Author_BirthDate = '1864' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/James_Allen_(author)' where Author_ID =29179",
			"Update Msg_Authors set  Author_BirthDate = 'March 16 1751' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/James_Madison' where Author_ID =29180",
			"Update Msg_Authors set  Author_BirthDate = 'December 16 1775' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jane_Austen' where Author_ID =29181",
			"Update Msg_Authors set  Author_BirthDate = 'June 28 1712' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jean-Jacques_Rousseau' where Author_ID =29182",
			"Update Msg_Authors set  Author_BirthDate = 'June 3, 1808' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jefferson_Davis' where Author_ID =29183",
			"Update Msg_Authors set  Author_BirthDate = 'May 12, 1895' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jiddu_Krishnamurti' where Author_ID =29184",
			"Update Msg_Authors set  Author_BirthDate = 'August 28 1749' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Johann_Wolfgang_von_Goethe' where Author_ID =29185",
			"Update Msg_Authors set  Author_BirthDate = 'July 10 1509' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Calvin' where Author_ID =29186",
			"Update Msg_Authors set  Author_BirthDate = '1572' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Donne' where Author_ID =29187",
			"Update Msg_Authors set  Author_BirthDate = 'May 29 1917' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_F._Kennedy' where Author_ID =29188",
			"Update Msg_Authors set  Author_BirthDate = 'August 29 1632' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Locke' where Author_ID =29189",
			"Update Msg_Authors set  Author_BirthDate = 'June 5 1883' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Maynard_Keynes' where Author_ID =29190",
			"Update Msg_Authors set  Author_BirthDate = 'April 21 1838' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Muir' where Author_ID =29191",
			"Update Msg_Authors set  Author_BirthDate = 'July 11, 1767' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Quincy_Adams' where Author_ID =29192",
			"Update Msg_Authors set  Author_BirthDate = 'February 8 1819' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Ruskin' where Author_ID =29193",
			"Update Msg_Authors set  Author_BirthDate = 'November 30 1667' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jonathan_Swift' where Author_ID =29194",
			"Update Msg_Authors set  Author_BirthDate = 'May 1 1672' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joseph_Addison' where Author_ID =29195",
			"Update Msg_Authors set  Author_BirthDate = 'May 7 1754' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joseph_Joubert' where Author_ID =29196",
			"Update Msg_Authors set  Author_BirthDate = 'December 21 1879' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joseph_Stalin' where Author_ID =29197",
			"Update Msg_Authors set  Author_BirthDate = 'May 12 1907' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Katharine_Hepburn' where Author_ID =29198",
			"Update Msg_Authors set  Author_BirthDate = 'August 17 1944' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Larry_Ellison' where Author_ID =29199",
			"Update Msg_Authors set  Author_BirthDate = 'January 27 1832' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lewis_Carroll' where Author_ID =29200",
			"Update Msg_Authors set  Author_BirthDate = 'Sep 21 1956' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Shiv_Khera' where Author_ID =29201",
			"Update Msg_Authors set  Author_BirthDate = 'January 22 1788' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lord_Byron' where Author_ID =29202",
			"Update Msg_Authors set  Author_BirthDate = 'September 22 1694' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Earl_of_Chesterfield' where Author_ID =29203",
			"Update Msg_Authors set  Author_BirthDate = 'November 29 1832' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Louisa_May_Alcott' where Author_ID =29204",
			"Update Msg_Authors set  Author_BirthDate = 'July 10 1871' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marcel_Proust' where Author_ID =29205",
			"Update Msg_Authors set  Author_BirthDate = 'November 2 1755' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marie_Antoinette' where Author_ID =29206",
			"Update Msg_Authors set  Author_BirthDate = 'November 30 1835' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mark_Twain' where Author_ID =29207",
			"Update Msg_Authors set  Author_BirthDate = 'June 2 1740' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marquis_de_Sade' where Author_ID =29208",
			"Update Msg_Authors set  Author_BirthDate = 'August 29 1958' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Michael_Jackson' where Author_ID =29209",
			"Update Msg_Authors set  Author_BirthDate = 'August 15 1769' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Napoleon' where Author_ID =29210",
			"Update Msg_Authors set  Author_BirthDate = 'August 5 1930' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Neil_Armstrong' where Author_ID =29211",
			"Update Msg_Authors set  Author_BirthDate = 'October 25 1881' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Pablo_Picasso' where Author_ID =29212",
			"Update Msg_Authors set  Author_BirthDate = 'May 29, 1736' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Patrick_Henry' where Author_ID =29213",
			"Update Msg_Authors set  Author_BirthDate = 'August 4 1792' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Percy_Bysshe_Shelley' where Author_ID =29214",
			"Update Msg_Authors set  Author_BirthDate = 'May 25 1803' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ralph_Waldo_Emerson' where Author_ID =29215",
			"Update Msg_Authors set  Author_BirthDate = 'May 7 1812' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_Browning' where Author_ID =29216",
			"Update Msg_Authors set  Author_BirthDate = 'January 19 1807' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_E._Lee' where Author_ID =29217",
			"Update Msg_Authors set  Author_BirthDate = 'November 13 1850' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_Louis_Stevenson' where Author_ID =29218",
			"Update Msg_Authors set  Author_BirthDate = 'Feb 4 1913' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rosa_Parks' where Author_ID =29219",
			"Update Msg_Authors set  Author_BirthDate = 'May 11 1904' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Salvador_Dalí' where Author_ID =29220",
			"Update Msg_Authors set  Author_BirthDate = 'April 13 1906' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Samuel_Beckett' where Author_ID =29221",
			"Update Msg_Authors set  Author_BirthDate = 'December 4 1835' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Samuel_Butler_(novelist)' where Author_ID =29222",
			"Update Msg_Authors set  Author_BirthDate = 'September 18 1709' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Samuel_Johnson' where Author_ID =29223",
			"Update Msg_Authors set  Author_BirthDate = 'October 21 1772' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Samuel_Taylor_Coleridge' where Author_ID =29224",
			"Update Msg_Authors set  Author_BirthDate = 'May 6 1856' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sigmund_Freud' where Author_ID =29225",
			"Update Msg_Authors set  Author_BirthDate = 'May 5 1813' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Søren_Kierkegaard' where Author_ID =29226",
			"Update Msg_Authors set  Author_BirthDate = 'April 16 1918' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Spike_Milligan' where Author_ID =29227",
			"Update Msg_Authors set  Author_BirthDate = 'October 24 1932' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Stephen_Covey' where Author_ID =29228",
			"Update Msg_Authors set  Author_BirthDate = 'September 26 1888' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/T._S._Eliot' where Author_ID =29229",
			"Update Msg_Authors set  Author_BirthDate = 'October 27 1858' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Theodore_Roosevelt' where Author_ID =29230",
			"Update Msg_Authors set  Author_BirthDate = 'February 11 1847' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Edison' where Author_ID =29231",
			"Update Msg_Authors set  Author_BirthDate = 'January 29 1737' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Paine' where Author_ID =29232",
			"Update Msg_Authors set  Author_BirthDate = 'February 26 1802' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Victor_Hugo' where Author_ID =29233",
			"Update Msg_Authors set  Author_BirthDate = 'March 30 1853' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Vincent_van_Gogh' where Author_ID =29234",
			"Update Msg_Authors set  Author_BirthDate = 'April 22 1870' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Vladimir_Lenin' where Author_ID =29235",
			"Update Msg_Authors set  Author_BirthDate = 'November 21 1694' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Voltaire' where Author_ID =29236",
			"Update Msg_Authors set  Author_BirthDate = 'November 28 1757' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Blake' where Author_ID =29237",
			"Update Msg_Authors set  Author_BirthDate = 'June 13 1865' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/W._B._Yeats' where Author_ID =29238",
			"Update Msg_Authors set  Author_BirthDate = 'February 10 1670' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Congreve' where Author_ID =29239",
			"Update Msg_Authors set  Author_BirthDate = 'November 26 1731' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Cowper' where Author_ID =29240",
			"Update Msg_Authors set  Author_BirthDate = 'November 3, 1794' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Cullen_Bryant' where Author_ID =29241",
			"Update Msg_Authors set  Author_BirthDate = 'September 25 1897' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Faulkner' where Author_ID =29242",
			"Update Msg_Authors set  Author_BirthDate = 'January 11 1842' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_James' where Author_ID =29243",
			"Update Msg_Authors set  Author_BirthDate = 'July 12 1849' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Osler' where Author_ID =29244",
			"Update Msg_Authors set  Author_BirthDate = 'October 14 1644' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/William_Penn' where Author_ID =29245",
			"Update Msg_Authors set  Author_BirthDate = 'November 30 1874' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Winston_Churchill' where Author_ID =29246",
			"Update Msg_Authors set  Author_BirthDate = 'December 28 1856' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Woodrow_Wilson' where Author_ID =29247",
			"Update Msg_Authors set  Author_BirthDate = 'May 12 1925' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Yogi_Berra' where Author_ID =29248",
			"Update Msg_Authors set  Author_BirthDate = 'February 6 1917' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Zsa_Zsa_Gabor' where Author_ID =29249",
			"Update Msg_Authors set  Author_BirthDate = 'June 1 1974' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alanis_Morissette' where Author_ID =29250",
			"Update Msg_Authors set  Author_BirthDate = 'December 31 1941' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Alex_Ferguson' where Author_ID =29251",
			"Update Msg_Authors set  Author_BirthDate = '1945' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ayad_Allawi' where Author_ID =29252",
			"Update Msg_Authors set  Author_BirthDate = 'June 4 1975' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Angelina_Jolie' where Author_ID =29253",
			"Update Msg_Authors set  Author_BirthDate = 'May 8 1916' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Chinmayananda' where Author_ID =29254",
			"Update Msg_Authors set  Author_BirthDate = 'July 30 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Arnold_Schwarzenegger' where Author_ID =29255",
			"Update Msg_Authors set  Author_BirthDate = 'February 6 1895' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Babe_Ruth' where Author_ID =29256",
			"Update Msg_Authors set  Author_BirthDate = 'December 30 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Barry_Alvarez' where Author_ID =29257",
			"Update Msg_Authors set  Author_BirthDate = 'May 2 1916' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bernard_Meltzer' where Author_ID =29258",
			"Update Msg_Authors set  Author_BirthDate = 'April 5 1908' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bette_Davis' where Author_ID =29259",
			"Update Msg_Authors set  Author_BirthDate = 'December 1 1945' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bette_Midler' where Author_ID =29260",
			"Update Msg_Authors set  Author_BirthDate = 'February 22 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bill_Frist' where Author_ID =29261",
			"Update Msg_Authors set  Author_BirthDate = 'January 20 1956' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bill_Maher' where Author_ID =29262",
			"Update Msg_Authors set  Author_BirthDate = 'November 7 1918' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Billy_Graham' where Author_ID =29263",
			"Update Msg_Authors set  Author_BirthDate = 'May 24 1941' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bob_Dylan' where Author_ID =29264",
			"Update Msg_Authors set  Author_BirthDate = 'July 4 1872' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Calvin_Coolidge' where Author_ID =29265",
			"Update Msg_Authors set  Author_BirthDate = 'November 9 1934' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Carl_Sagan' where Author_ID =29266",
			"Update Msg_Authors set  Author_BirthDate = 'October 18 1934' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charles_R._Swindoll' where Author_ID =29267",
			"Update Msg_Authors set  Author_BirthDate = 'June 19 1834' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Charles_Spurgeon' where Author_ID =29268",
			"Update Msg_Authors set  Author_BirthDate = 'January 12 1958' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Christiane_Amanpour' where Author_ID =29269",
			"Update Msg_Authors set  Author_BirthDate = 'December 18 1980' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Christina_Aguilera' where Author_ID =29270",
			"Update Msg_Authors set  Author_BirthDate = 'February 21 1961' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Chuck_Palahniuk' where Author_ID =29271",
			"Update Msg_Authors set  Author_BirthDate = 'May 31 1930' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Clint_Eastwood' where Author_ID =29272",
			"Update Msg_Authors set  Author_BirthDate = 'February 4 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dan_Quayle' where Author_ID =29273",
			"Update Msg_Authors set  Author_BirthDate = 'July 3 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dave_Barry' where Author_ID =29274",
			"Update Msg_Authors set  Author_BirthDate = '1955' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Swami_Sukhabodhananda' where Author_ID =29275",
			"Update Msg_Authors set  Author_BirthDate = 'December 28 1954' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Denzel_Washington' where Author_ID =29276",
			"Update Msg_Authors set  Author_BirthDate = 'January 30 1941' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dick_Cheney' where Author_ID =29277",
			"Update Msg_Authors set  Author_BirthDate = 'February 4 1906' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dietrich_Bonhoeffer' where Author_ID =29278",
			"Update Msg_Authors set  Author_BirthDate = 'January 19 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dolly_Parton' where Author_ID =29279",
			"Update Msg_Authors set  Author_BirthDate = 'March 11 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Douglas_Adams' where Author_ID =29280",
			"Update Msg_Authors set  Author_BirthDate = 'January 26 1880' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Douglas_MacArthur' where Author_ID =29281",
			"Update Msg_Authors set  Author_BirthDate = 'June 15 1949' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dusty_Baker' where Author_ID =29282",
			"Update Msg_Authors set  Author_BirthDate = 'October 14 1890' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Dwight_D._Eisenhower' where Author_ID =29283",
			"Update Msg_Authors set  Author_BirthDate = 'July 11 1899' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/E._B._White' where Author_ID =29284",
			"Update Msg_Authors set  Author_BirthDate = 'March 12 1921' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Earl_Nightingale' where Author_ID =29285",
			"Update Msg_Authors set  Author_BirthDate = 'January 29 1927' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Edward_Abbey' where Author_ID =29286",
			"Update Msg_Authors set  Author_BirthDate = 'February 12 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ehud_Barak' where Author_ID =29287",
			"Update Msg_Authors set  Author_BirthDate = 'June 15 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Anna_Hazare' where Author_ID =29288",
			"Update Msg_Authors set  Author_BirthDate = 'Jan 26 1958' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ellen_DeGeneres' where Author_ID =29289",
			"Update Msg_Authors set  Author_BirthDate = 'Oct 17 1972' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Eminem' where Author_ID =29290",
			"Update Msg_Authors set  Author_BirthDate = 'February 7 1956' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Emo_Philips' where Author_ID =29291",
			"Update Msg_Authors set  Author_BirthDate = 'May 24 1966' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Eric_Cantona' where Author_ID =29292",
			"Update Msg_Authors set  Author_BirthDate = 'July 25 1902' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Eric_Hoffer' where Author_ID =29293",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Erica_Jong' where Author_ID =29294",
			"Update Msg_Authors set  Author_BirthDate = '1887' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ernest_Holmes' where Author_ID =29295",
			"Update Msg_Authors set  Author_BirthDate = 'May 12 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Felipe_Alou' where Author_ID =29296",
			"Update Msg_Authors set  Author_BirthDate = 'July 9 1936' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Floyd_Abrams' where Author_ID =29297",
			"Update Msg_Authors set  Author_BirthDate = 'December 12 1915' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Frank_Sinatra' where Author_ID =29298",
			"Update Msg_Authors set  Author_BirthDate = 'December 21 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Frank_Zappa' where Author_ID =29299",
			"Update Msg_Authors set  Author_BirthDate = 'October 3 1959' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/File:Fred_Couples.jpg' where Author_ID =29300",
			"Update Msg_Authors set  Author_BirthDate = 'May 12 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Carlin' where Author_ID =29301",
			"Update Msg_Authors set  Author_BirthDate = 'July 6 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_W._Bush' where Author_ID =29302",
			"Update Msg_Authors set  Author_BirthDate = 'October 6 1948' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Gerry_Adams' where Author_ID =29303",
			"Update Msg_Authors set  Author_BirthDate = 'July 29 1904' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/J._R._D._Tata' where Author_ID =29304",
			"Update Msg_Authors set  Author_BirthDate = 'October 14 1906' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Hannah_Arendt' where Author_ID =29305",
			"Update Msg_Authors set  Author_BirthDate = 'June 28 1928' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Hans_Blix' where Author_ID =29306",
			"Update Msg_Authors set  Author_BirthDate = 'May 8 1884' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Harry_S._Truman' where Author_ID =29307",
			"Update Msg_Authors set  Author_BirthDate = '1875' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Helen_Rowland' where Author_ID =29308",
			"Update Msg_Authors set  Author_BirthDate = 'July 30 1863' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_Ford' where Author_ID =29309",
			"Update Msg_Authors set  Author_BirthDate = 'February 29 1920' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Howard_Nemerov' where Author_ID =29310",
			"Update Msg_Authors set  Author_BirthDate = 'February 14, 1894' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jack_Benny' where Author_ID =29311",
			"Update Msg_Authors set  Author_BirthDate = 'November 19 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jack_Welch' where Author_ID =29312",
			"Update Msg_Authors set  Author_BirthDate = 'July 28 1929' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jackie_Kennedy' where Author_ID =29313",
			"Update Msg_Authors set  Author_BirthDate = 'Jan 31 1919' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jackie_Robinson' where Author_ID =29314",
			"Update Msg_Authors set  Author_BirthDate = 'August 2 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/James_Baldwin' where Author_ID =29315",
			"Update Msg_Authors set  Author_BirthDate = '22 December 1853' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sarada_Devi' where Author_ID =29316",
			"Update Msg_Authors set  Author_BirthDate = 'February 2 1882' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/James_Joyce' where Author_ID =29317",
			"Update Msg_Authors set  Author_BirthDate = 'January 19 1943' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Janis_Joplin' where Author_ID =29318",
			"Update Msg_Authors set  Author_BirthDate = 'June 21 1905' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jean-Paul_Sartre' where Author_ID =29319",
			"Update Msg_Authors set  Author_BirthDate = 'April 29 1954' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jerry_Seinfeld' where Author_ID =29320",
			"Update Msg_Authors set  Author_BirthDate = '1900' ,  Author_WikiLink = 'http://www.prahlad.org/Baba/aboutbab.htm' where Author_ID =29321",
			"Update Msg_Authors set  Author_BirthDate = 'September 17 1930' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jim_Rohn' where Author_ID =29322",
			"Update Msg_Authors set  Author_BirthDate = 'November 27 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jimi_Hendrix' where Author_ID =29323",
			"Update Msg_Authors set  Author_BirthDate = 'October 1 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jimmy_Carter' where Author_ID =29324",
			"Update Msg_Authors set  Author_BirthDate = 'December 21 1926' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joe_Paterno' where Author_ID =29325",
			"Update Msg_Authors set  Author_BirthDate = 'July 8 1839' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_D._Rockefeller' where Author_ID =29326",
			"Update Msg_Authors set  Author_BirthDate = 'October 20 1859' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Dewey' where Author_ID =29327",
			"Update Msg_Authors set  Author_BirthDate = 'February 27 1902' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Steinbeck' where Author_ID =29328",
			"Update Msg_Authors set  Author_BirthDate = 'March 3, 1839' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jamsetji_Tata' where Author_ID =29329",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1904' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joseph_Campbell' where Author_ID =29330",
			"Update Msg_Authors set  Author_BirthDate = 'May 1 1923' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joseph_Heller' where Author_ID =29331",
			"Update Msg_Authors set  Author_BirthDate = 'December 23 1805' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joseph_Smith,_Jr.' where Author_ID =29332",
			"Update Msg_Authors set  Author_BirthDate = 'February 2 1931' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Judith_Viorst' where Author_ID =29333",
			"Update Msg_Authors set  Author_BirthDate = 'November 11 1922' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Kurt_Vonnegut' where Author_ID =29334",
			"Update Msg_Authors set  Author_BirthDate = 'February 8 1921' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lana_Turner' where Author_ID =29335",
			"Update Msg_Authors set  Author_BirthDate = 'February 1 1902' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Langston_Hughes' where Author_ID =29336",
			"Update Msg_Authors set  Author_BirthDate = 'Septerber 16 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lauren_Bacall' where Author_ID =29337",
			"Update Msg_Authors set  Author_BirthDate = 'October 15 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lee_Iacocca' where Author_ID =29338",
			"Update Msg_Authors set  Author_BirthDate = 'October 13 1925' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lenny_Bruce' where Author_ID =29339",
			"Update Msg_Authors set  Author_BirthDate = 'November 11 1974' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Leonardo_DiCaprio' where Author_ID =29340",
			"Update Msg_Authors set  Author_BirthDate = '1957' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jaggi_Vasudev' where Author_ID =29341",
			"Update Msg_Authors set  Author_BirthDate = 'September 1 1939' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lily_Tomlin' where Author_ID =29342",
			"Update Msg_Authors set  Author_BirthDate = 'August 4 1901' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Louis_Armstrong' where Author_ID =29343",
			"Update Msg_Authors set  Author_BirthDate = 'August 6 1911' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lucille_Ball' where Author_ID =29344",
			"Update Msg_Authors set  Author_BirthDate = 'September 13 1830' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marie_von_Ebner-Eschenbach' where Author_ID =29345",
			"Update Msg_Authors set  Author_BirthDate = 'June 1 1926' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marilyn_Monroe' where Author_ID =29346",
			"Update Msg_Authors set  Author_BirthDate = 'December 27 1901' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marlene_Dietrich' where Author_ID =29347",
			"Update Msg_Authors set  Author_BirthDate = 'May 12 1918' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mary_Kay_Ash' where Author_ID =29348",
			"Update Msg_Authors set  Author_BirthDate = 'June 28 1926' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mel_Brooks' where Author_ID =29349",
			"Update Msg_Authors set  Author_BirthDate = '1971' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ramdev' where Author_ID =29350",
			"Update Msg_Authors set  Author_BirthDate = 'October 26 1883' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Napoleon_Hill' where Author_ID =29351",
			"Update Msg_Authors set  Author_BirthDate = 'July 4 1804' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Nathaniel_Hawthorne' where Author_ID =29352",
			"Update Msg_Authors set  Author_BirthDate = 'May 31 1898' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Norman_Vincent_Peale' where Author_ID =29353",
			"Update Msg_Authors set  Author_BirthDate = 'December 12 1923' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Og_Mandino' where Author_ID =29354",
			"Update Msg_Authors set  Author_BirthDate = 'August 19 1902' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ogden_Nash' where Author_ID =29355",
			"Update Msg_Authors set  Author_BirthDate = 'August 29 1809' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Oliver_Wendell_Holmes,_Sr.' where Author_ID =29356",
			"Update Msg_Authors set  Author_BirthDate = 'July 24 1874' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Oswald_Chambers' where Author_ID =29357",
			"Update Msg_Authors set  Author_BirthDate = 'August 20 1886' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Paul_Tillich' where Author_ID =29358",
			"Update Msg_Authors set  Author_BirthDate = 'August 24 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Paulo_Coelho' where Author_ID =29359",
			"Update Msg_Authors set  Author_BirthDate = 'November 19 1909' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Peter_Drucker' where Author_ID =29360",
			"Update Msg_Authors set  Author_BirthDate = 'July 17 1917' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Phyllis_Diller' where Author_ID =29361",
			"Update Msg_Authors set  Author_BirthDate = 'December 17 1910' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Eknath_Easwaran' where Author_ID =29362",
			"Update Msg_Authors set  Author_BirthDate = 'December 4 1875' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rainer_Maria_Rilke' where Author_ID =29363",
			"Update Msg_Authors set  Author_BirthDate = 'February 16 1907' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ralph_Marston' where Author_ID =29364",
			"Update Msg_Authors set  Author_BirthDate = 'June 23 1936' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Richard_Bach' where Author_ID =29365",
			"Update Msg_Authors set  Author_BirthDate = 'July 7 1907' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_A._Heinlein' where Author_ID =29366",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1874' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_Frost' where Author_ID =29367",
			"Update Msg_Authors set  Author_BirthDate = 'December 30 1865' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rudyard_Kipling' where Author_ID =29368",
			"Update Msg_Authors set  Author_BirthDate = 'Unknown' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sam_Keen' where Author_ID =29369",
			"Update Msg_Authors set  Author_BirthDate = 'August 17 1882' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Samuel_Goldwyn' where Author_ID =29370",
			"Update Msg_Authors set  Author_BirthDate = 'July 7 1906' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Satchel_Paige' where Author_ID =29371",
			"Update Msg_Authors set  Author_BirthDate = 'Jan 30 1909' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Saul_Alinsky' where Author_ID =29372",
			"Update Msg_Authors set  Author_BirthDate = 'December 30 1869' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Stephen_Leacock' where Author_ID =29373",
			"Update Msg_Authors set  Author_BirthDate = 'February 24 1955' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Steve_Jobs' where Author_ID =29374",
			"Update Msg_Authors set  Author_BirthDate = 'November 19 1938' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ted_Turner' where Author_ID =29375",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1911' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Tennessee_Williams' where Author_ID =29376",
			"Update Msg_Authors set  Author_BirthDate = 'October 31, 1875' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Vallabhbhai_Patel' where Author_ID =29377",
			"Update Msg_Authors set  Author_BirthDate = 'July 30 1930' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Sowell' where Author_ID =29378",
			"Update Msg_Authors set  Author_BirthDate = 'January 25 1882' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Virginia_Woolf' where Author_ID =29379",
			"Update Msg_Authors set  Author_BirthDate = 'December 5 1901' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Walt_Disney' where Author_ID =29380",
			"Update Msg_Authors set  Author_BirthDate = 'May 31 1819' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Walt_Whitman' where Author_ID =29381",
			"Update Msg_Authors set  Author_BirthDate = 'August 30 1930' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Warren_Buffett' where Author_ID =29382",
			"Update Msg_Authors set  Author_BirthDate = 'October 15 1931' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/A._P._J._Abdul_Kalam' where Author_ID =29383",
			"Update Msg_Authors set  Author_BirthDate = 'May 19 1876' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Wilson_Mizner' where Author_ID =29384",
			"Update Msg_Authors set  Author_BirthDate = 'December 1 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Woody_Allen' where Author_ID =29385",
			"Update Msg_Authors set  Author_BirthDate = 'April 1 1951' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Abizaid' where Author_ID =29386",
			"Update Msg_Authors set  Author_BirthDate = 'Septerber 28 1907' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Bhagat_Singh' where Author_ID =29387",
			"Update Msg_Authors set  Author_BirthDate = 'October 9 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Lennon' where Author_ID =29388",
			"Update Msg_Authors set  Author_BirthDate = 'June 9 1963' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Johnny_Depp' where Author_ID =29389",
			"Update Msg_Authors set  Author_BirthDate = 'January 1 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jon_Corzine' where Author_ID =29390",
			"Update Msg_Authors set  Author_BirthDate = 'August 17 1887' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marcus_Garvey' where Author_ID =29391",
			"Update Msg_Authors set  Author_BirthDate = 'October 13 1925' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Margaret_Thatcher' where Author_ID =29392",
			"Update Msg_Authors set  Author_BirthDate = 'January 17 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Muhammad_Ali' where Author_ID =29393",
			"Update Msg_Authors set  Author_BirthDate = 'December 7 1928' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Noam_Chomsky' where Author_ID =29394",
			"Update Msg_Authors set  Author_BirthDate = 'July 18 1950' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Richard_Branson' where Author_ID =29395",
			"Update Msg_Authors set  Author_BirthDate = 'December 1 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Richard_Pryor' where Author_ID =29396",
			"Update Msg_Authors set  Author_BirthDate = 'December 1 1970' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sarah_Silverman' where Author_ID =29397",
			"Update Msg_Authors set  Author_BirthDate = 'March 25 1905' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Viktor_Frankl' where Author_ID =29398",
			"Update Msg_Authors set  Author_BirthDate = 'October 2 1904' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lal_Bahadur_Shastri' where Author_ID =29399",
			"Update Msg_Authors set  Author_BirthDate = 'February 7 1956' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Garth_Brooks' where Author_ID =29400",
			"Update Msg_Authors set  Author_BirthDate = 'June 2 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Gary_Bettman' where Author_ID =29401",
			"Update Msg_Authors set  Author_BirthDate = 'March 8 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/George_Allen_(U.S._politician)' where Author_ID =29402",
			"Update Msg_Authors set  Author_BirthDate = 'April 29 1970' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Andre_Agassi' where Author_ID =29403",
			"Update Msg_Authors set  Author_BirthDate = 'Unknown' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Hamid-Reza_Assefi' where Author_ID =29404",
			"Update Msg_Authors set  Author_BirthDate = 'February 5 1934' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Hank_Aaron' where Author_ID =29405",
			"Update Msg_Authors set  Author_BirthDate = 'February 13 1961' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Henry_Rollins' where Author_ID =29406",
			"Update Msg_Authors set  Author_BirthDate = 'May 9 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Ashcroft' where Author_ID =29407",
			"Update Msg_Authors set  Author_BirthDate = 'October 26 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Hillary_Rodham_Clinton' where Author_ID =29408",
			"Update Msg_Authors set  Author_BirthDate = 'July 18 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Hunter_S._Thompson' where Author_ID =29409",
			"Update Msg_Authors set  Author_BirthDate = 'January 2 1920' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Isaac_Asimov' where Author_ID =29410",
			"Update Msg_Authors set  Author_BirthDate = 'August 21 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jack_Buck' where Author_ID =29411",
			"Update Msg_Authors set  Author_BirthDate = 'February 25 1949' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jack_Handey' where Author_ID =29412",
			"Update Msg_Authors set  Author_BirthDate = 'September 26 1914' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jack_LaLanne' where Author_ID =29413",
			"Update Msg_Authors set  Author_BirthDate = 'April 22 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jack_Nicholson' where Author_ID =29414",
			"Update Msg_Authors set  Author_BirthDate = 'November 29 1932' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jacques_Chirac' where Author_ID =29415",
			"Update Msg_Authors set  Author_BirthDate = 'February 11 1969' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jennifer_Aniston' where Author_ID =29416",
			"Update Msg_Authors set  Author_BirthDate = 'November 4 1879' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Will_Rogers' where Author_ID =29417",
			"Update Msg_Authors set  Author_BirthDate = 'August 1 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jerry_Garcia' where Author_ID =29418",
			"Update Msg_Authors set  Author_BirthDate = 'January 31 1915' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Thomas_Merton' where Author_ID =29419",
			"Update Msg_Authors set  Author_BirthDate = 'December 8 1943' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jim_Morrison' where Author_ID =29420",
			"Update Msg_Authors set  Author_BirthDate = 'December 25 1946' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jimmy_Buffett' where Author_ID =29421",
			"Update Msg_Authors set  Author_BirthDate = 'June 8 1933' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joan_Rivers' where Author_ID =29422",
			"Update Msg_Authors set  Author_BirthDate = 'March 5 1963' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Joel_Osteen' where Author_ID =29423",
			"Update Msg_Authors set  Author_BirthDate = 'March 1 1944' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Breaux' where Author_ID =29424",
			"Update Msg_Authors set  Author_BirthDate = 'February 20 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_C._Maxwell' where Author_ID =29425",
			"Update Msg_Authors set  Author_BirthDate = 'February 2 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Cornyn' where Author_ID =29426",
			"Update Msg_Authors set  Author_BirthDate = 'June 19 1953' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Edwards' where Author_ID =29427",
			"Update Msg_Authors set  Author_BirthDate = 'March 21 1960' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ayrton_Senna' where Author_ID =29428",
			"Update Msg_Authors set  Author_BirthDate = 'October 16 1977' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Mayer' where Author_ID =29429",
			"Update Msg_Authors set  Author_BirthDate = 'October 14 1910' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Wooden' where Author_ID =29430",
			"Update Msg_Authors set  Author_BirthDate = 'November 5 1973' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Johnny_Damon' where Author_ID =29431",
			"Update Msg_Authors set  Author_BirthDate = 'November 28 1962' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jon_Stewart' where Author_ID =29432",
			"Update Msg_Authors set  Author_BirthDate = 'April 16 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Kareem_Abdul-Jabbar' where Author_ID =29433",
			"Update Msg_Authors set  Author_BirthDate = 'December 15 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Kathleen_Blanco' where Author_ID =29434",
			"Update Msg_Authors set  Author_BirthDate = 'February 17 1963' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Michael_Jordan' where Author_ID =29435",
			"Update Msg_Authors set  Author_BirthDate = 'March 4 1888' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Knute_Rockne' where Author_ID =29436",
			"Update Msg_Authors set  Author_BirthDate = 'August 23 1978' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Kobe_Bryant' where Author_ID =29437",
			"Update Msg_Authors set  Author_BirthDate = 'February 20 1967' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Kurt_Cobain' where Author_ID =29438",
			"Update Msg_Authors set  Author_BirthDate = '1945' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Les_Brown_(bandleader)' where Author_ID =29439",
			"Update Msg_Authors set  Author_BirthDate = 'May 26 1907' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/John_Wayne' where Author_ID =29440",
			"Update Msg_Authors set  Author_BirthDate = 'September 18 1971' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lance_Armstrong' where Author_ID =29441",
			"Update Msg_Authors set  Author_BirthDate = 'June 23 1910' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Gordon_B._Hinckley' where Author_ID =29442",
			"Update Msg_Authors set  Author_BirthDate = 'December 7 1956' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Larry_Bird' where Author_ID =29443",
			"Update Msg_Authors set  Author_BirthDate = 'January 17 1962' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Jim_Carrey' where Author_ID =29444",
			"Update Msg_Authors set  Author_BirthDate = 'February 8 1931' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/James_Dean' where Author_ID =29445",
			"Update Msg_Authors set  Author_BirthDate = 'March 31 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Leo_Buscaglia' where Author_ID =29446",
			"Update Msg_Authors set  Author_BirthDate = 'June 8 1976' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lindsay_Davenport' where Author_ID =29447",
			"Update Msg_Authors set  Author_BirthDate = 'January 6 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Lou_Holtz' where Author_ID =29448",
			"Update Msg_Authors set  Author_BirthDate = 'May 13 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Madeleine_Albright' where Author_ID =29449",
			"Update Msg_Authors set  Author_BirthDate = 'August 17 1893' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mae_West' where Author_ID =29450",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mahmoud_Abbas' where Author_ID =29451",
			"Update Msg_Authors set  Author_BirthDate = 'December 16 1901' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Margaret_Mead' where Author_ID =29452",
			"Update Msg_Authors set  Author_BirthDate = 'July 8 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Marianne_Williamson' where Author_ID =29453",
			"Update Msg_Authors set  Author_BirthDate = 'February 15 1954' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Matt_Groening' where Author_ID =29454",
			"Update Msg_Authors set  Author_BirthDate = 'April 4 1928' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Maya_Angelou' where Author_ID =29455",
			"Update Msg_Authors set  Author_BirthDate = 'February 14 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Michael_Bloomberg' where Author_ID =29456",
			"Update Msg_Authors set  Author_BirthDate = 'June 30 1966' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mike_Tyson' where Author_ID =29457",
			"Update Msg_Authors set  Author_BirthDate = 'July 12 1908' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Milton_Berle' where Author_ID =29458",
			"Update Msg_Authors set  Author_BirthDate = 'July 31 1912' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Milton_Friedman' where Author_ID =29459",
			"Update Msg_Authors set  Author_BirthDate = 'February 24 1968' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mitch_Hedberg' where Author_ID =29460",
			"Update Msg_Authors set  Author_BirthDate = 'June 17 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Mohamed_ElBaradei' where Author_ID =29461",
			"Update Msg_Authors set  Author_BirthDate = 'June 1 1937' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Morgan_Freeman' where Author_ID =29462",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Nancy_Pelosi' where Author_ID =29463",
			"Update Msg_Authors set  Author_BirthDate = 'January 29 1954' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Oprah_Winfrey' where Author_ID =29464",
			"Update Msg_Authors set  Author_BirthDate = 'May 6 1915' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Orson_Welles' where Author_ID =29465",
			"Update Msg_Authors set  Author_BirthDate = 'November 14 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/P._J._O''Rourke' where Author_ID =29466",
			"Update Msg_Authors set  Author_BirthDate = 'June 18 1942' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Paul_McCartney' where Author_ID =29467",
			"Update Msg_Authors set  Author_BirthDate = 'June 19 1962' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Paula_Abdul' where Author_ID =29468",
			"Update Msg_Authors set  Author_BirthDate = '1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Phil_Flynn' where Author_ID =29469",
			"Update Msg_Authors set  Author_BirthDate = 'May 2 1975' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/David_Beckham' where Author_ID =29470",
			"Update Msg_Authors set  Author_BirthDate = '1951' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Richard_Boucher' where Author_ID =29471",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1941' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Richard_Dawkins' where Author_ID =29472",
			"Update Msg_Authors set  Author_BirthDate = 'January 9 1913' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Richard_Nixon' where Author_ID =29473",
			"Update Msg_Authors set  Author_BirthDate = '1954' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rick_Warren' where Author_ID =29474",
			"Update Msg_Authors set  Author_BirthDate = 'September 17 1955' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rita_Rudner' where Author_ID =29475",
			"Update Msg_Authors set  Author_BirthDate = 'September 13 1916' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Roald_Dahl' where Author_ID =29476",
			"Update Msg_Authors set  Author_BirthDate = 'November 20 1925' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_F._Kennedy' where Author_ID =29477",
			"Update Msg_Authors set  Author_BirthDate = 'February 21 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robert_Mugabe' where Author_ID =29478",
			"Update Msg_Authors set  Author_BirthDate = 'July 21 1952' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Robin_Williams' where Author_ID =29479",
			"Update Msg_Authors set  Author_BirthDate = 'November 22 1921' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Rodney_Dangerfield' where Author_ID =29480",
			"Update Msg_Authors set  Author_BirthDate = 'August 20 1935' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ron_Paul' where Author_ID =29481",
			"Update Msg_Authors set  Author_BirthDate = 'December 18 1956' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ron_White' where Author_ID =29482",
			"Update Msg_Authors set  Author_BirthDate = 'February 6 1911' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Ronald_Reagan' where Author_ID =29483",
			"Update Msg_Authors set  Author_BirthDate = 'September 20 1934' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Sophia_Loren' where Author_ID =29484",
			"Update Msg_Authors set  Author_BirthDate = 'August 24 1957' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Stephen_Fry' where Author_ID =29485",
			"Update Msg_Authors set  Author_BirthDate = 'September 21 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Stephen_King' where Author_ID =29486",
			"Update Msg_Authors set  Author_BirthDate = 'August 14 1945' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Steve_Martin' where Author_ID =29487",
			"Update Msg_Authors set  Author_BirthDate = 'March 26 1948' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Steven_Tyler' where Author_ID =29488",
			"Update Msg_Authors set  Author_BirthDate = 'December 6 1955' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Steven_Wright' where Author_ID =29489",
			"Update Msg_Authors set  Author_BirthDate = 'May 1 1971' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Stuart_Appleby' where Author_ID =29490",
			"Update Msg_Authors set  Author_BirthDate = 'August 29 1947' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Temple_Grandin' where Author_ID =29491",
			"Update Msg_Authors set  Author_BirthDate = 'December 30 1975' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Tiger_Woods' where Author_ID =29492",
			"Update Msg_Authors set  Author_BirthDate = 'September 11 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Tom_Landry' where Author_ID =29493",
			"Update Msg_Authors set  Author_BirthDate = 'February 29 1960' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Tony_Robbins' where Author_ID =29494",
			"Update Msg_Authors set  Author_BirthDate = 'September 30 1924' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Truman_Capote' where Author_ID =29495",
			"Update Msg_Authors set  Author_BirthDate = 'January 29 1880' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/W._C._Fields' where Author_ID =29496",
			"Update Msg_Authors set  Author_BirthDate = 'October 14 1900' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/W._Edwards_Deming' where Author_ID =29497",
			"Update Msg_Authors set  Author_BirthDate = 'March 8 1925' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Warren_Bennis' where Author_ID =29498",
			"Update Msg_Authors set  Author_BirthDate = 'March 10 1940' ,  Author_WikiLink = 'http://en.wikipedia.org/wiki/Wayne_Dyer' where Author_ID =29499"};

	/**
	 * Adds ten card-type rows into Msg_Authors, the same table the author updates target, with ids
	 * 100 through 109. These ids lie far below the 29000 range the updates touch, so the two
	 * scripts never hit the same row. Each INSERT lists no columns and gives six positional
	 * values: the id, the name, then four empty strings. A positional insert succeeds only if the
	 * table has exactly that many columns when it runs, so where it falls relative to
	 * strAddWikiLink matters. Unlike the updates, replaying this array issues the same ids again.
	 */
	public String[] arrayCardTypesInsertSql = {
			"insert into Msg_Authors values (100,'Flowers','','','','')",
			"insert into Msg_Authors values (101,'Animals and Birds','','','','')",
			"insert into Msg_Authors values (102,'Festivals and Celebrations','','','','')",
			"insert into Msg_Authors values (103,'Inspiration','','','','')",
			"insert into Msg_Authors values (104,'Nature and Landscapes','','','','')",
			"insert into Msg_Authors values (105,'Abstracts and Patterns','','','','')",
			"insert into Msg_Authors values (106,'Paintings and Hand made','','','','')",
			"insert into Msg_Authors values (107,'Love and Romance','','','','')",
			"insert into Msg_Authors values (108,'Heritage','','','','')",
			"insert into Msg_Authors values (109,'Gifts and Articles','','','','')" };

	/**
	 * Card names in the same order as arrayCardTypesInsertSql, so cardTypes[i] is the name that
	 * the i-th INSERT writes. For example, index 3 gives the fourth name, which the insert stores
	 * under id 103. Adding, removing or reordering a card type means editing this array,
	 * cardTypesID and the insert array together, or the name-to-id pairing goes out of step.
	 */
	public String[] cardTypes = { "Flowers", "Animals and Birds",
			"Festivals and Celebrations", "Inspiration", "Nature and Landscapes",
			"Abstracts and Patterns", "Paintings and Hand made",
			"Love and Romance", "Heritage", "Gifts and Articles" };
	/**
	 * Ids matching cardTypes by index: cardTypesID[i] is always 100 + i written as a String, so
	 * index 0 is "100" and index 9 is "109". They are kept as Strings rather than ints, so a
	 * caller that needs a number must parse them. The values must stay equal to the first column
	 * of the matching insert statements.
	 */
	public String[] cardTypesID = { "100", "101", "102", "103", "104", "105",
			"106", "107", "108", "109" };

	/**
	 * Creates the single-column version table. There is no IF NOT EXISTS clause, so running this
	 * against a database that already has the table fails. It belongs only on first setup, and it
	 * must run before strInsertWay2QuotesDBVersion. The column is TEXT, so any comparison done in
	 * SQL on db_version compares characters, not numbers.
	 */
	public String strCreateWay2QuotesDBTable = "create TABLE way2quotesdbversion (db_version TEXT)";
	/**
	 * Adds one version row holding the text 41, right after the table is created. Running it again
	 * adds a second row rather than replacing the first, because nothing here clears or keys the
	 * table. Later changes of version should go through strUpdateWay2QuotesDBVersion instead.
	 */
	public String strInsertWay2QuotesDBVersion = "insert into way2quotesdbversion values('41')";
	/**
	 * Sets db_version to 41 in every row of the version table, since there is no WHERE clause. It
	 * suits an existing database that already has the table; on a database without the table it
	 * fails. If the stored version number changes, this literal and the one in
	 * strInsertWay2QuotesDBVersion must change together, or fresh and upgraded databases end up
	 * recording different versions.
	 */
	public String strUpdateWay2QuotesDBVersion ="update way2quotesdbversion set db_version = '41'";	
	/**
	 * Adds the Author_WikiLink TEXT column to Msg_Authors. Existing rows get no value in it until
	 * the update array fills them. The statement fails if the column already exists, so it must
	 * run once and before arrayF500UpdateSql, whose statements all write this column. Running it
	 * also changes the column count that the positional card-type inserts must match.
	 */
	public String strAddWikiLink = "Alter table Msg_Authors ADD Author_WikiLink TEXT";

	/**
	 * Returns the cardTypes array itself, not a copy, so a caller that writes into it changes the
	 * names every later caller sees. The method is package-private, so only classes in
	 * com.calretra can call it.
	 */
	String[] getCardTypes() {
		return cardTypes;
	}

	/**
	 * Returns the shared cardTypesID reference, which is index-aligned with getCardTypes(). A
	 * caller that pairs the two arrays should read both from the same instance and iterate up to
	 * the shorter length. Both currently have ten entries.
	 */
	String[] getCardTypesID() {
		return cardTypesID;
	}

	/**
	 * Returns the CREATE TABLE text for the version table. The caller runs it once on a fresh
	 * database, before getInsertWay2QuotesDBVersion(). Because the field is public and not final,
	 * the returned text is whatever the field holds at the time of the call.
	 */
	public String getCreateWay2QuotesDBTable() {
		return strCreateWay2QuotesDBTable;
	}

	/**
	 * Returns the INSERT that writes the first version row. It only makes sense after the create
	 * statement has succeeded. Calling it on every start would keep adding rows, so upgrades
	 * should use getUpdateWay2QuotesDBVersion() instead.
	 */
	public String getInsertWay2QuotesDBVersion() {
		return strInsertWay2QuotesDBVersion;
	}

	/**
	 * Returns the UPDATE that overwrites db_version in all rows. The caller uses it when the
	 * version table already exists, as the counterpart of the create-and-insert pair used on first
	 * setup.
	 */
	public String getUpdateWay2QuotesDBVersion() {
		return strUpdateWay2QuotesDBVersion;
	}

	/**
	 * Returns the ALTER TABLE statement that adds Author_WikiLink. The caller must run it before
	 * executing getFamous500UpdateScript(), and only once per database, since adding an existing
	 * column fails.
	 */
	public String getstrAddWikiLink() {
		return strAddWikiLink;
	}

	String[] getFamous500InsertScript() {
		return arrayF500InsertSql;
	}

	/**
	 * Returns the 500 author UPDATE statements as the live array, in id order 29000 to 29499. The
	 * caller runs them one by one after the wiki-link column exists. A failure on one statement
	 * does not affect the others' WHERE targets, so the caller may retry the whole array.
	 */
	String[] getFamous500UpdateScript() {
		return arrayF500UpdateSql;
	}

	/**
	 * Returns the ten card-type INSERT statements, index-aligned with getCardTypes() and
	 * getCardTypesID(). Running the array more than once repeats ids 100 to 109, so the caller
	 * should run it once for each table it populates.
	 */
	String[] getCardTypesInsertScript() {
		return arrayCardTypesInsertSql;
	}
}
