/*
 * Keeps a prebuilt SQLite database, shipped as an app asset, in the app's database directory and
 * runs every query and insert against it. Before touching data, most public methods call
 * createDataBase, which copies the asset into place only when a read-only open of the target file
 * fails. Each method then stores a handle from getReadableDatabase or getWritableDatabase in the
 * shared myDataBase field. Display methods copy rows into parallel column lists in a map keyed by
 * column name and close the handle before returning; the Cursor-returning methods leave the result
 * open for the caller. The empty onCreate and onUpgrade mean the schema comes only from the copied
 * file and the InsertScripts statements the script methods execute.
 */
package com.calretra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.lansato.Authors;
import com.lansato.Famous;
import com.lansato.FamousAuthors;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper{
        
        /**
         * Static, so all instances share one value; the constructor replaces this literal with the
         * directory the platform reports for DB_NAME, plus a trailing slash.
         */
        private static String DB_PATH = "/data/data/com.calretra/databases/";

        /**
         * Serves both as the asset file name copied by copyDataBase and as the database name
         * handed to the helper, so the helper opens exactly the file the copy writes.
         */
        static final String DB_NAME = "msgstore.mp3";

        /**
         * Holds whichever handle the most recent method opened; each method overwrites it, and
         * close() and onDestroy close only the one held at that moment.
         */
        private SQLiteDatabase myDataBase; 

        private final Context myContext;

        /**
         * tbl_Name and t_MsgAuthors carry the same table name and are used interchangeably by the
         * author queries and inserts.
         */
        static final String tbl_Name = "Msg_Authors";
        static final String t_Name = "Msg_Famous";
        static final String tb_Name = "Msg_FavouriteQuotes";
        static final String table_Name = "Msg_FamousAuthors";
        static final String t_MsgAuthors = "Msg_Authors";
        /**
         * msgAuthorID and authorID hold the same column name, as do msgAuthorName and authorName.
         */
        static final String msgAuthorID = "Author_ID";
        static final String msgAuthorName = "Author_Name";
        static final String authorBirthDate = "Author_BirthDate";
        static final String authorType = "Author_Type";
        static final String authorCountry = "Author_Country";
        static final String msgID = "MSG_ID";
        static final String msgDesc = "MSG_DESC";
        static final String msgAuthor = "MSG_AUTHOR";
        static final String quoteofDayDesc = "Msg_QTDDesc";
        static final String quoteofDayAuthor = "Msg_QTDAuthor";
        static final String favID = "Quote_ID";
        static final String favDesc = "Quote_Desc";
        static final String favAuthor = "Quote_Author";
        static final String authorID = "Author_ID";
        static final String authorName = "Author_Name";
        /**
         * Columns of the Msg_FamousAuthors table; the proverb, greeting and card-type lookups
         * select rows by numeric bands of this ID.
         */
        static final String famousID = "MsgAuthor_ID";
        static final String famousName = "MsgAuthor_Name";
        static final String authorWikiLink = "Author_WikiLink";
        /**
         * Constructor
         * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
         * @param context
         */
        public DatabaseHelper(Context context) { 

                // Version 1 is passed to the helper, and because onCreate and onUpgrade do
                // nothing, the helper itself never builds or migrates any tables.
                super(context, DB_NAME, null, 1);
                this.myContext = context;
                // Derives the path from getDatabasePath, so checkDataBase and copyDataBase target
                // the same file the helper later opens, e.g. "<databases dir>/" + DB_NAME.
                DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        }       

        /**
         * Creates a empty database on the system and rewrites it with your own database.
         * */
        public void createDataBase(){ 
                // A successful read-only open means a database already sits at the path, so the
                // asset is copied only on first use or after that file is removed.
                boolean dbExist = checkDataBase();
                if(!dbExist){
                	try { 
                        // Makes the helper create its database file and containing directory
                        // first, so the FileOutputStream in copyDataBase has a place to write; the
                        // copy then overwrites that file's bytes with the asset.
                        this.getReadableDatabase();
                        copyDataBase();
                	} catch (Exception e) {
                		e.printStackTrace();
                	}
                }
        }
        

        /**
         * Check if the database already exist to avoid re-copying the file each time you open the application.
         * @return true if it exists, false if it doesn't
         */
        private boolean checkDataBase(){ 
                SQLiteDatabase checkDB = null;
                try{
                        String myPath = DB_PATH + DB_NAME;
                        // Any SQLiteException, whether from a missing file or from one that cannot
                        // be opened as a database, leaves checkDB null and counts as absent.
                        checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
                }catch(SQLiteException e){
                        //database does't exist yet.
                        System.out.println("DB Not exist Yet...");
                }
                // The probe handle is closed right away; only its success matters, not the handle.
                if(checkDB != null){
                        checkDB.close();
                }
                return checkDB != null ? true : false;
        }
        
        /**
         * Executes the first 500 statements from getFamous500InsertScript one at a time; the array
         * must hold at least 500 entries or indexing throws, and since there is no transaction a
         * statement that throws leaves the earlier rows in place.
         */
        public void InsertFamous500List()
        {
                // No createDataBase call here, so the copied file must already exist; the handle
                // stays open after the loop.
                myDataBase = this.getWritableDatabase();
                InsertScripts insertclass = new InsertScripts();
                String[] arrayInsertSql = insertclass.getFamous500InsertScript();
                for (int icount=0;icount<500;icount++) {
                        String strInsertSql = arrayInsertSql[icount];
                        myDataBase.execSQL(strInsertSql);
                }
        }
        
        /**
         * Same loop as InsertFamous500List over the 500 update statements, with the same length
         * requirement and no enclosing transaction.
         */
        public void UpdateFamous500List()
        {
                myDataBase = this.getWritableDatabase();
                InsertScripts updateScript = new InsertScripts();
                String[] arrayUpdateSql = updateScript.getFamous500UpdateScript();
                for (int icount=0;icount<500;icount++) {
                        String strUpdateSql = arrayUpdateSql[icount];
                        myDataBase.execSQL(strUpdateSql);
                }
        }
        
        /**
         * Runs exactly ten card-type insert statements; a shorter array throws once the index
         * passes its end.
         */
        public void InsertCardTypesList()
        {
                myDataBase = this.getWritableDatabase();
                InsertScripts insertCardTypes = new InsertScripts();
                String[] arrayCardTypes = insertCardTypes.getCardTypesInsertScript();
                for (int icount=0;icount<10;icount++) {
                        String strInsertSql = arrayCardTypes[icount];
                        myDataBase.execSQL(strInsertSql);
                }  
        }
        
        /**
         * Copies my database from the local assets-folder to the just created empty database in the
         * system folder, from where it can be accessed and handled.
         * This is done by transfering bytestream.
         * */
        private void copyDataBase() throws IOException{
                // Reads the asset that has the same name as the database file.
                InputStream myInput = myContext.getAssets().open(DB_NAME);
                String outFileName = DB_PATH + DB_NAME;
                // Opening without append truncates the file that getReadableDatabase just created.
                OutputStream myOutput = new FileOutputStream(outFileName);
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, ending the loop; a 2500-byte asset is written
                // as chunks of 1024, 1024 and 452 bytes.
                while ((length = myInput.read(buffer))>0){
                        myOutput.write(buffer, 0, length);
                }
                
                // Any IOException from these steps propagates to createDataBase, which prints it.
                myOutput.flush();
                myOutput.close();
                myInput.close();
        }

        /**
         * Opens the file directly instead of through the helper, in read-only mode, so writes on
         * this handle fail; it stays in myDataBase until another method reassigns the field or
         * close() runs.
         */
        public void openDataBase() throws SQLException{
                String myPath = DB_PATH + DB_NAME;
                myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);     
        }

        @Override
        public synchronized void close() {
                // Closes the handle held in the field, then lets the helper close its own cached
                // instance.
                if(myDataBase != null)
                        myDataBase.close();
                super.close();
        }

      //Insert Query for new entry... 
        
        public void insertAuthorInfo(Authors author)
        {
        		
        		// Ensures the copied file exists, writes the six author columns as one Msg_Authors
        		// row, and closes. If the row breaks a table constraint, insert returns -1 instead
        		// of throwing, and that result is discarded here.
        		createDataBase();
        		myDataBase = this.getWritableDatabase();
        		ContentValues cv = new ContentValues();
        		cv.put(msgAuthorID, author.getAuthor_ID());
        		cv.put(msgAuthorName, author.getAuthor_Name());
        		cv.put(authorBirthDate, author.getAuthor_BirthDate());
        		cv.put(authorType, author.getAuthor_Type());
        		cv.put(authorCountry, author.getAuthor_Country());
        		cv.put(authorWikiLink, author.getAuthor_WikiLink());
        		myDataBase.insert(t_MsgAuthors, null, cv);
        	    // Closes the helper's shared instance; the next getReadableDatabase or
        	    // getWritableDatabase call reopens it.
        	    myDataBase.close(); 
        }
       
        /**
         * Adds one row of ID, text and author to Msg_Famous, with the same
         * copy-then-insert-then-close sequence as insertAuthorInfo.
         */
        public void insertFamousInfo(Famous famous)
        {
        		createDataBase();
        		myDataBase = this.getWritableDatabase();
        		ContentValues cv = new ContentValues();
        		cv.put(msgID, famous.getMSG_ID());
        		cv.put(msgDesc, famous.getMSG_DESC());
        		cv.put(msgAuthor, famous.getMSG_AUTHOR());
        		myDataBase.insert(t_Name, null, cv);
        	    myDataBase.close(); 
        }
        
        /**
         * Adds one ID and name pair to Msg_FamousAuthors, the table the proverb, greeting and
         * card-type lookups read by ID band.
         */
        public void insertFamousAuthorsInfo(FamousAuthors fa)
        {
        		createDataBase();
        		myDataBase = this.getWritableDatabase();
        		ContentValues cv = new ContentValues();
        		cv.put(famousID, fa.getMsgFamous_AuthorID());
        		cv.put(famousName, fa.getMsgFamous_AuthorName());
        		myDataBase.insert(table_Name, null, cv);
        	    myDataBase.close(); 
        }
        /**
         * Stores a favourite under the caller-chosen ID fid; deleteEntry, check and getFavourites
         * all address the same row by that Quote_ID value.
         */
        public void createEntry(int fid,String desc1,String author1) {
            createDataBase();
            myDataBase = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(favID,fid);
            cv.put(favDesc,desc1);
            cv.put(favAuthor,author1);
            myDataBase.insert(tb_Name, null, cv);
            myDataBase.close();
        }
 
        //Display Query start
        
        public Map<String, ArrayList<String>> getAuthorsListToDisplay(String authorname)
        {
                createDataBase();
                
                // Input is "name" or "name,type". A comma at position 0 gives index 0, so ",Poet"
                // is not split and is treated as a name with no type.
                String strAuthor = authorname;
                String strType = null;
                // Input has the form "author,type"
                int index = strAuthor.indexOf(',');
                if (index > 0) {
                        strAuthor = authorname.substring(0,index);
                        // Everything after the first comma is the type, so "Ab*,Poet" yields name
                        // "Ab*" and type "Poet".
                        strType =  authorname.substring(index+1,authorname.length());
                }
                        
                myDataBase = this.getReadableDatabase();
                Cursor listCursor = null;

   				// Turns the user's * wildcard into SQL LIKE's %, so "Ab*" becomes "Ab%" and
   				// matches names beginning with "Ab"; with no * the pattern must match the whole
   				// name, ignoring ASCII case.
   				strAuthor = strAuthor.replace('*','%');

                // The name must be at least two characters to count, so a lone "%" or "A" falls
                // through to the type-only branch. If neither name nor type qualifies, no query
                // runs and the method returns empty lists.
                if (strAuthor != null && strAuthor.length() > 1 && strType != null && strType.length() > 0) {
                		// Every branch limits results to Author_ID below 29000, keeping out the ID
                		// band that getFamous500AuthorsListToDisplay reads, and sorts by name.
                		listCursor = 
                                myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorName+" like ? AND "+authorType+" = ? AND Author_ID < 29000 order by " +msgAuthorName+" ASC  ", new String[] {strAuthor, strType});
                }
                else if (strAuthor != null && strAuthor.length() > 1) {
                        listCursor = 
                                myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorName+" like ? AND Author_ID < 29000 order by " +msgAuthorName+" ASC  ", new String[] {strAuthor});
                }
                else if (strType != null && strType.length() > 0) {
                        listCursor = 
                                myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +authorType+" = ? AND Author_ID < 29000 order by " +msgAuthorName+" ASC  ", new String[] {strType});
                }
                
                // The six lists run in parallel: index i in each list belongs to the same row, in
                // the query's name order.
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                ArrayList<String> BirthDateArr = new ArrayList<String>();
                ArrayList<String> TypeArr = new ArrayList<String>();
                ArrayList<String> CountryArr = new ArrayList<String>();
                ArrayList<String> WikiLinksArr = new ArrayList<String>();
                
                // With no cursor or no rows, all six keys still map to empty lists, so callers can
                // read any key without a null check.
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthorID)));
                                        NameArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthorName)));
                                        BirthDateArr.add(listCursor.getString(listCursor.getColumnIndex(authorBirthDate)));
                                        TypeArr.add(listCursor.getString(listCursor.getColumnIndex(authorType)));
                                        CountryArr.add(listCursor.getString(listCursor.getColumnIndex(authorCountry)));
                                        WikiLinksArr.add(listCursor.getString(listCursor.getColumnIndex(authorWikiLink)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(msgAuthorID, IDArr);
                DisplayMap.put(msgAuthorName, NameArr);
                DisplayMap.put(authorBirthDate, BirthDateArr);
                DisplayMap.put(authorType, TypeArr);
                DisplayMap.put(authorCountry, CountryArr);
                DisplayMap.put(authorWikiLink, WikiLinksArr);
                
                if (listCursor != null) {
                        listCursor.close();
                }
                
                // The rows have already been copied into the lists, so closing the handle here
                // leaves the returned map usable.
                myDataBase.close();
                
                return DisplayMap;
                
        }

        /**
         * Maps a range label to an Author_ID band; e.g. "Top 51 to 100,x" selects IDs 29050 to
         * 29099 sorted by name.
         */
        public Map<String, ArrayList<String>> getFamous500AuthorsListToDisplay(String authorname)
        {
                createDataBase();
                
                String strAuthor = null;
                // The label is the text before a comma at position 1 or later. Without one,
                // strAuthor stays null and the equals call below throws NullPointerException, so
                // callers must always append a comma.
                int index = authorname.indexOf(',');
                if (index > 0) {
                        strAuthor = authorname.substring(0,index);
                }
                        
                myDataBase = this.getReadableDatabase();
                Cursor listCursor = null;

                // Each label picks a half-open ID band starting at 29000: 50, 50, 150, 150 and 100
                // IDs wide. A label not listed leaves the cursor null and returns empty lists.
                if (strAuthor.equals("Top 50")) {
                        listCursor =
                        myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorID+" >= 29000 AND " +msgAuthorID+" < 29050 order by " +msgAuthorName+" ASC", null);
                }
                else if (strAuthor.equals("Top 51 to 100")) {
                        listCursor =
                        myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorID+" >= 29050 AND " +msgAuthorID+" < 29100 order by " +msgAuthorName+" ASC", null);
                }
                else if (strAuthor.equals("Top 101 to 250")) {
                        listCursor =
                        myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorID+" >= 29100 AND " +msgAuthorID+" < 29250 order by " +msgAuthorName+" ASC", null);
                }
                else if (strAuthor.equals("Top 251 to 400")) {
                        listCursor =
                        myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorID+" >= 29250 AND " +msgAuthorID+" < 29400 order by " +msgAuthorName+" ASC", null);
                }
                else if (strAuthor.equals("Top 401 to 500")) {
                        listCursor =
                        myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+", "+authorBirthDate+","+authorType+","+authorCountry+","+authorWikiLink+" from "+tbl_Name+" where " +msgAuthorID+" >= 29400 AND " +msgAuthorID+" < 29500 order by " +msgAuthorName+" ASC", null);
                }

                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                ArrayList<String> BirthDateArr = new ArrayList<String>();
                ArrayList<String> TypeArr = new ArrayList<String>();
                ArrayList<String> CountryArr = new ArrayList<String>();
                ArrayList<String> WikiLinksArr = new ArrayList<String>();

                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthorID)));
                                        NameArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthorName)));
                                        BirthDateArr.add(listCursor.getString(listCursor.getColumnIndex(authorBirthDate)));
                                        TypeArr.add(listCursor.getString(listCursor.getColumnIndex(authorType)));
                                        CountryArr.add(listCursor.getString(listCursor.getColumnIndex(authorCountry)));
                                        WikiLinksArr.add(listCursor.getString(listCursor.getColumnIndex(authorWikiLink)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(msgAuthorID, IDArr);
                DisplayMap.put(msgAuthorName, NameArr);
                DisplayMap.put(authorBirthDate, BirthDateArr);
                DisplayMap.put(authorType, TypeArr);
                DisplayMap.put(authorCountry, CountryArr);
                DisplayMap.put(authorWikiLink, WikiLinksArr);
                
                if (listCursor != null) {
                        listCursor.close();
                }
                
                myDataBase.close();
                
                return DisplayMap;
                
        }

        /**
         * Exact match on country with no ID filter, so both bands of Msg_Authors rows appear; only
         * ID, name and type are returned, as three parallel lists.
         */
        public Map<String, ArrayList<String>> getAuthorsByCountries(String strCountry)
        {
                createDataBase();
                
                myDataBase = this.getReadableDatabase();
                Cursor listCursor = 
                        myDataBase.rawQuery("select "+msgAuthorID+", "+msgAuthorName+","+authorType+" from "+tbl_Name+" where " +authorCountry+" = ? order by " +msgAuthorName+" ASC", new String[] {strCountry});
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                ArrayList<String> AuthorTypeArr = new ArrayList<String>();
                
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthorID)));
                                        NameArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthorName)));
                                        AuthorTypeArr.add(listCursor.getString(listCursor.getColumnIndex(authorType)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(msgAuthorID, IDArr);
                DisplayMap.put(msgAuthorName, NameArr);
                DisplayMap.put(authorType, AuthorTypeArr);
                
                if (listCursor != null) {
                        listCursor.close();
                }
                
                myDataBase.close();
                
                return DisplayMap;
                
        }
        
        /**
         * Selects Msg_FamousAuthors rows with IDs strictly between 6900 and 7999, i.e. 6901 to
         * 7998, sorted by name, as parallel ID and name lists.
         */
        public Map<String, ArrayList<String>> getProverbListToDisplay()
        {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                
                Cursor listCursor = 
                        myDataBase.rawQuery("select "+famousID+", "+famousName+" from "+table_Name+" where " +famousID+" > 6900 AND " +famousID+" < 7999 order by " +famousName+" ASC", null);
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(famousID)));
                                        NameArr.add(listCursor.getString(listCursor.getColumnIndex(famousName)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(famousID, IDArr);
                DisplayMap.put(famousName, NameArr);
                
                if (listCursor != null) {
                        listCursor.close();
                }
                
                myDataBase.close();
                
                return DisplayMap;
                
        }

        /**
         * Selects IDs from 6463 to 6999 inclusive (lower bound exclusive, upper inclusive), with
         * the same two-list result shape as getProverbListToDisplay.
         */
        public Map<String, ArrayList<String>> getGreetingsListToDisplay()
        {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                
                Cursor listCursor = 
                        myDataBase.rawQuery("select "+famousID+", "+famousName+" from "+table_Name+" where " +famousID+" > 6462 AND " +famousID+" <= 6999 order by " +famousName+" ASC", null);
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(famousID)));
                                        NameArr.add(listCursor.getString(listCursor.getColumnIndex(famousName)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(famousID, IDArr);
                DisplayMap.put(famousName, NameArr);
                
                if (listCursor != null) {
                        listCursor.close();
                }
                
                myDataBase.close();
                
                return DisplayMap;
                
        }

        
      //Retriving Op
        
        public Cursor getAuthors(int id) throws SQLException 
        {
        	createDataBase();
        	myDataBase = this.getReadableDatabase();
        	Cursor mCursor =
        					myDataBase.query(true,tbl_Name, new String[] {msgAuthorID,
                			msgAuthorName, authorBirthDate,authorType,authorCountry,authorWikiLink}, msgAuthorID + " = " + id, null,
                	                null,null,null, null);
            return mCursor;
        }  
        
        /**
         * Cursor over the favourite whose Quote_ID equals id, which is empty if createEntry never
         * stored that ID; the caller closes it.
         */
        public Cursor getFavourites(int id) throws SQLException 
        {
        	createDataBase();
        	myDataBase = this.getReadableDatabase();
        	Cursor mCursor =
        					myDataBase.query(true,tb_Name, new String[] {favID,
                					favDesc,favAuthor}, favID + " = " + id, null,
                	                null,null,null, null);
            return mCursor;
        }
        
        /**
         * Cursor over the Msg_Famous row with this MSG_ID, left open for the caller.
         */
        public Cursor getFamous(int id) throws SQLException 
        {
        	createDataBase();
        	myDataBase = this.getReadableDatabase();
        	Cursor mCursor =
        					myDataBase.query(true,t_Name, new String[] {msgID,
        							msgDesc, msgAuthor}, msgID + " = " + id, null,
                	                null,null,null, null);
            return mCursor;
        }

        /**
         * Unlike most lookups, this one skips createDataBase, so it relies on an earlier call
         * having already copied the file.
         */
        public Cursor getFamous500ID(int id) throws SQLException
        {
                myDataBase = this.getReadableDatabase();
                Cursor mCursor =
                myDataBase.query(true,t_MsgAuthors, new String[] {msgAuthorID,msgAuthorName},
                msgAuthorID + " = " + id, null,
                null,null,null, null);
                return mCursor;
        }

        /**
         * Returns only the ID and wiki-link columns for one Msg_Authors row, again without the
         * copy check.
         */
        public Cursor getFamous500WikiLink(int id) throws SQLException
        {
                myDataBase = this.getReadableDatabase();
                Cursor mCursor =
                myDataBase.query(true,t_MsgAuthors, new String[] {msgAuthorID,authorWikiLink},
                msgAuthorID + " = " + id, null,
                null,null,null, null);
                return mCursor;
        }

        /**
         * With true, the cursor holds a row only if a table named way2quotesdbversion exists; with
         * false it reads that table's db_version values. Querying with false when the table is
         * missing throws SQLiteException, so callers test with true first.
         */
        public Cursor getWay2QuotesDBVersion(boolean IsTable)
        {
        	Cursor listCursor = null;
    		createDataBase();
    		myDataBase = this.getReadableDatabase();

    		if (IsTable)
				listCursor = myDataBase.rawQuery("SELECT name FROM sqlite_master WHERE name='way2quotesdbversion'",null);
			else
				listCursor = myDataBase.rawQuery("SELECT db_version from way2quotesdbversion",null);
    		
        	return listCursor;
        }
        
        /**
         * Runs the table-creation statement from InsertScripts. The caught exception is only
         * turned into a string and dropped, so a failing statement leaves no trace and the caller
         * cannot tell whether it ran.
         */
        public void createWay2QuotesDBTable()
        {
        	myDataBase = this.getWritableDatabase();
        	InsertScripts insertCardTypes = new InsertScripts();
        	try
        	{
        		myDataBase.execSQL(insertCardTypes.getCreateWay2QuotesDBTable());
        	}
        	catch(Exception ex)
        	{
        		ex.toString();
        	}
        }

        /**
         * Inserts the version row from the InsertScripts statement; like the other script runners,
         * it keeps the handle open and discards any error.
         */
        public void insertWay2QuotesDBVersion()
        {
        	myDataBase = this.getWritableDatabase();
        	InsertScripts insertCardTypes = new InsertScripts();
        	try
        	{
        		myDataBase.execSQL(insertCardTypes.getInsertWay2QuotesDBVersion());
        	}
        	catch(Exception ex)
        	{
        		ex.toString();
        	}
        }
        
        /**
         * Applies the version update statement; errors are discarded, so a missing version table
         * goes unnoticed here.
         */
        public void updateWay2QuotesDBVersion()
        {
        	myDataBase = this.getWritableDatabase();
        	InsertScripts insertCardTypes = new InsertScripts();
        	try
        	{
        		myDataBase.execSQL(insertCardTypes.getUpdateWay2QuotesDBVersion());
        	}
        	catch(Exception ex)
        	{
        		ex.toString();
        	}
        }

        /**
         * The author queries above select Author_WikiLink. This method runs the InsertScripts
         * getstrAddWikiLink statement on Msg_Authors and discards any error it raises.
         */
        public void addWikiLinkToMsgAuthors()
        {
        	myDataBase = this.getWritableDatabase();
        	InsertScripts insertCardTypes = new InsertScripts();
        	try
        	{
        		myDataBase.execSQL(insertCardTypes.getstrAddWikiLink());
        	}
        	catch(Exception ex)
        	{
        		ex.toString();
        	}
        }

        
        /**
         * Looks up one Msg_FamousAuthors row by ID without the copy check and returns the open
         * cursor.
         */
        public Cursor getCardTypesID(int id) throws SQLException 
        {
        	myDataBase = this.getReadableDatabase();
        	Cursor mCursor =
        					myDataBase.query(true,table_Name, new String[] {famousID,
        							famousName},
                					famousID + " = " + id, null,
                	                null,null,null, null);
            return mCursor;
        }        

        
        public Map<String, ArrayList<String>> getFamousListToDisplay(String nameAuth)
        {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                
   				// Trims the input before mapping * to %, so " *Twain " becomes "%Twain" and
   				// matches authors ending in Twain.
   				nameAuth = nameAuth.trim().replace("*","%");
                
                // No ORDER BY here, so rows arrive in whatever order SQLite scans them.
                String strQuery = "select " +msgID+ ", "+msgDesc+", "+msgAuthor+"  from "+t_Name+" where " +msgAuthor+" like ? ";

                Cursor listCursor = 
                        myDataBase.rawQuery(strQuery, new String[] {nameAuth});
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> DescArr = new ArrayList<String>();
                ArrayList<String> AuthorArr = new ArrayList<String>();
                
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(msgID)));
                                        DescArr.add(listCursor.getString(listCursor.getColumnIndex(msgDesc)));
                                        AuthorArr.add(listCursor.getString(listCursor.getColumnIndex(msgAuthor)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(msgID, IDArr);
                DisplayMap.put(msgDesc, DescArr);
                DisplayMap.put(msgAuthor, AuthorArr);
                
                listCursor.close();
                myDataBase.close();
                
                return DisplayMap;
                
        }
        
        /**
         * Unlike getFamousListToDisplay, this method does not trim, so surrounding spaces remain
         * part of the LIKE pattern; results are sorted by name.
         */
        public Map<String, ArrayList<String>> getFamousAuthorsListToDisplay(String author)
        {
                createDataBase();
                myDataBase = this.getReadableDatabase();
				author = author.replace("*","%");
				String strQuery = "select " +famousID+ ", "+famousName+" from "+table_Name+" where " +famousName+" like ? order by " +famousName+" ASC ";
                Cursor listCursor = 
                       myDataBase.rawQuery(strQuery, new String[] {author});
                
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(famousID)));
                                        NameArr.add(listCursor.getString(listCursor.getColumnIndex(famousName)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(famousID, IDArr);
                DisplayMap.put(famousName, NameArr);
                
                listCursor.close();
                myDataBase.close();
                
                return DisplayMap;
                
        }

        /**
         * Reads every stored favourite, unordered, as parallel ID, description and author lists.
         */
        public Map<String, ArrayList<String>> getFavouriteListToDisplay()
        {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                Cursor listCursor = 
                        myDataBase.rawQuery("select "+favID+", "+favDesc+", "+favAuthor+" from "+tb_Name+"", null);
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> DescArr = new ArrayList<String>();
                ArrayList<String> AuthorArr = new ArrayList<String>();
                
                if (listCursor != null) {
                        if  (listCursor.moveToFirst()) {
                                do {
                                        IDArr.add(listCursor.getString(listCursor.getColumnIndex(favID)));
                                        DescArr.add(listCursor.getString(listCursor.getColumnIndex(favDesc)));
                                        AuthorArr.add(listCursor.getString(listCursor.getColumnIndex(favAuthor)));
                                } while (listCursor.moveToNext());
                        }
                }
                
                DisplayMap.put(favID, IDArr);
                DisplayMap.put(favDesc, DescArr);
                DisplayMap.put(favAuthor, AuthorArr);
                
                listCursor.close();
                myDataBase.close();
                
                return DisplayMap;
                
        }
        
        /**
         * Same query as getFavouriteListToDisplay but returns the open cursor; the caller reads
         * the columns by name and closes it.
         */
        public Cursor getFavouriteList()
        {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                Cursor listCursor = 
                        myDataBase.rawQuery("select "+favID+", "+favDesc+", "+favAuthor+" from "+tb_Name+"", null);
                
                return listCursor;  
        }
        
        /**
         * Removes every favourite with this Quote_ID; an ID with no match deletes nothing and
         * raises no error.
         */
        public void deleteEntry(int fid) {
        createDataBase();       
        myDataBase = this.getWritableDatabase();
        myDataBase.delete(tb_Name,favID+"="+fid, null);
            myDataBase.close();
        }

        /**
         * Cursor of descriptions stored under fid; an empty cursor means no favourite has that ID.
         */
        public Cursor check(int fid) {
        createDataBase();
        myDataBase = this.getReadableDatabase();
            Cursor c = myDataBase.rawQuery("select "+favDesc+" from "+tb_Name+" where "+favID+"="+fid, null);
      
      return c;
           
        }
        
        /**
         * Returns all favourite IDs in ascending order, so the last row holds the largest ID in
         * use.
         */
        public Cursor checkId() {
            createDataBase();
            myDataBase = this.getReadableDatabase();
            Cursor c = myDataBase.rawQuery("select "+favID+" from "+tb_Name+" ORDER BY "+favID+"",null);
                return c;
        }
        
        public Cursor checkdata(String Quote,String author) {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                
                // Appends % to make a prefix match, so "Be kind" finds stored descriptions
                // starting with that text. Any % or _ already inside the quote also acts as a LIKE
                // wildcard.
                String strDesc = Quote.concat("%");
                
                // The author must match exactly while the description only by prefix; a non-empty
                // cursor means such a favourite is already stored.
                Cursor c = myDataBase.rawQuery("select "+favID+" from "+tb_Name+" where "+favDesc+" like ? AND "+favAuthor+" = ?", new String[] {strDesc, author});
                return c;
        }

        /**
         * Looks up Msg_QuoteOfTheDay by exact Msg_QTDDay string; the date must be in the same text
         * form as stored.
         */
        public String GetQuoteOfTheDay(String date) {
                createDataBase();
                myDataBase = this.getReadableDatabase();
                String strQuerOfDay = null;
                Cursor listCursor = 
                        myDataBase.rawQuery("select "+quoteofDayDesc+", "+quoteofDayAuthor+" from "+"Msg_QuoteOfTheDay"+" where Msg_QTDDay = ?", new String[] {date});
                
                if (listCursor != null)
                {
                        // Only the first matching row is used; with no match the method returns
                        // null, so callers must handle a missing day.
                        if (listCursor.moveToFirst()) {
                                String strQuotDesc = listCursor.getString(listCursor.getColumnIndex(quoteofDayDesc));
                                String strQuotAuthor = listCursor.getString(listCursor.getColumnIndex(quoteofDayAuthor));
                                // Text "X" by author "Y" produces the string: quote, space, X,
                                // space, dash, space, Y, space, quote.
                                strQuerOfDay = "\" "+strQuotDesc+" - "+strQuotAuthor+" \"";
                        }
                }
                                
         return strQuerOfDay;
           
        }

        /**
         * Builds the card-type list from the InsertScripts arrays without opening the database,
         * reusing the Author_ID and Author_Name keys so callers read it like an author list.
         */
        public Map<String, ArrayList<String>> getcardListToDisplay()
        {
                
        InsertScripts cardType = new InsertScripts();
        String strcardArray[] = cardType.getCardTypes();
        String strcardTypesArray[] = cardType.getCardTypesID();
                
                Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
                
                ArrayList<String> IDArr = new ArrayList<String>();
                ArrayList<String> NameArr = new ArrayList<String>();
                
                // Pairs the two arrays by index, bounded by the names array, so the ID array must
                // be at least as long.
                for (int icount=0;icount<strcardArray.length;icount++) {
                        IDArr.add(strcardTypesArray[icount]);
                        NameArr.add(strcardArray[icount]);      
                }
                
                DisplayMap.put(msgAuthorID, IDArr);
                DisplayMap.put(msgAuthorName, NameArr);
                
                return DisplayMap;
                
        }
        
        /**
         * Does nothing, so raising the version number would not change any tables; the script
         * methods are the only code here that alters the database after the copy.
         */
        public void onUpgrade(SQLiteDatabase myDB, int oldVersion, int newVersion) {
        		
        }
        
        /**
         * Overriding with an empty body stops the helper's default behaviour of throwing
         * SQLiteException when the stored version is higher than 1.
         */
        public void onDowngrade(SQLiteDatabase myDB, int oldVersion, int newVersion) {
        		
        }
        
        /**
         * When the helper creates a fresh file, as in createDataBase before the copy, it stays
         * empty here until copyDataBase overwrites it.
         */
        public void onCreate(SQLiteDatabase myDB12)
        {
        	
        }
        
		/**
		 * Closes only the last handle stored in the field; unlike close(), it leaves the helper's
		 * own cached instance to the helper.
		 */
		public void onDestroy() 
		{
			if (myDataBase != null)
			{
				myDataBase.close();
			}	
		}

}
