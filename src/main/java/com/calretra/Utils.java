/*
 * Shared static values: two mutable strings that start empty, a fixed list of five video URLs, and
 * a stream copy helper.
 */
package com.calretra;

import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings("all")
public class Utils {
	
	public static String ID = "";
	public static String TITLE = "";

	public static final String[] urls = new String[] {
		"https://www.youtube.com/watch?v=qL9JmbRZiGI",
		"https://www.youtube.com/watch?v=kDlXe_GMsYI",
		"https://www.youtube.com/watch?v=jmu5eR-SnZs",
		"https://www.youtube.com/watch?v=KONmDwxU6uE",
		"https://www.youtube.com/watch?v=NsURtZA4hno"
	};
	
	/**
	 * Copies in 1024-byte chunks until read returns -1. Both streams are left open, and any
	 * failure is rethrown as an unchecked RuntimeException.
	 */
	public static void CopyStream(InputStream is, OutputStream os)
    {
        final int buffer_size=1024;
        try
        {
            byte[] bytes=new byte[buffer_size];
            for(;;)
              {
                int count=is.read(bytes, 0, buffer_size);
                if(count==-1)
                    break;
                os.write(bytes, 0, count);
              }
        }
        catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
}
