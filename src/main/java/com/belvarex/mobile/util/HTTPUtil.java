/*
 * Sends the app's HTTP requests over two stacks: an Apache DefaultHttpClient built by getClient
 * for the POST helpers, and HttpURLConnection for the GET helpers and the multipart image upload.
 * Each request helper copies the caller's header pairs onto the request and fills an optional
 * responseheaders list with the response headers. When a content-encoding header says gzip or
 * deflate, the body is wrapped in a GZIP or Inflater stream. String-returning helpers read the
 * whole body and return "" on failure, while stream-returning helpers hand back an open stream or
 * null that the caller must close. Env selects the SSL setup and whether an Authorization header
 * is added, and encodeURL and urlParamEncode percent-encode text before it goes into URLs.
 */
package com.belvarex.mobile.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import com.coredroid.util.IOUtil;
import com.coredroid.util.LogIt;
import com.coredroid.util.StringUtil;
import com.belvarex.mobile.Env;
import com.belvarex.mobile.net.TrustingSocketFactory;
import com.belvarex.mobile.net.WWWebServices;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;

public class HTTPUtil {

	public static final Pattern NAME_FOR_URL_PATTERN = Pattern.compile(".*\\/(.+)");

	private HTTPUtil() { }

	/*
	 * Default implementation of the HttpClient
	 * Initialize the transport parameters and set SSL bypass for dev and QA
	 */
	public static DefaultHttpClient getClient() {
	    // Every call builds a new parameter set, connection manager and client, so no connection
	    // pool is shared between calls.
	    HttpParams params = new BasicHttpParams();
	 
	    // UTF-8 is the content charset used for entities that do not declare their own.
	    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
	    HttpProtocolParams.setContentCharset(params, "UTF-8");
	    
	    // Disable expect-continue header
	    params.setBooleanParameter("http.protocol.expect-continue", false);
	    
	    // Set the connection and socket timeouts in milliseconds.
	    HttpConnectionParams.setConnectionTimeout(params, 15000);
	    // Both the connect timeout and the read timeout are 15 seconds; a stalled read throws
	    // instead of blocking forever.
	    HttpConnectionParams.setSoTimeout(params, 15000);
	    
	    SSLSocketFactory sf;
	    // Production uses the platform's default SSL socket factory with the browser-compatible
	    // hostname verifier.
	    if(Env.isProduction()) {
			 sf = SSLSocketFactory.getSocketFactory();
			 sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		} else {
			// bypass SSL errors on QA and Dev environments
	 		try { 
	 			// Non-production builds use TrustingSocketFactory over an empty keystore
	 			// (load(null, null) initialises it empty) and accept any hostname; any setup
	 			// failure is rethrown unchecked, so getClient declares no exceptions.
	 			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType()); 
	 			trustStore.load(null, null); 
	 			sf = new TrustingSocketFactory(trustStore);  
	 			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER); 
	 		} catch (Exception e) { 
	 			throw new RuntimeException(e) ; 
	 		} 
		}
	 
	    // Plain http goes to port 80 by default, and https goes to port 443 through the factory
	    // chosen above.
	    SchemeRegistry schemeRegistry = new SchemeRegistry();
	    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	    schemeRegistry.register(new Scheme("https", sf, 443));
	 
	    // The thread-safe manager lets one returned client run requests from several threads.
	    ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
	 
	    return new DefaultHttpClient(ccm, params);
	}

	/**
	 * Decodes the image behind a content Uri, shrinks it to fit width by height, and compresses it
	 * once to a temp file only to measure its size for Content-Length. It then compresses it again
	 * straight into the POST body between the two boundary strings. Returns the response body, or
	 * "" when any step fails.
	 */
	public static String uploadImage(Context ctx, String targetURL, Uri image, int height, int width, List<BasicNameValuePair> headers, List<BasicNameValuePair> responseheaders) {
		
	    HttpURLConnection connection = null;
	    DataOutputStream outputStream = null;
	    // These strings frame the single form part. No Content-Type header is set in this method,
	    // so any multipart type with this boundary has to arrive through headers.
	    String  firstboundary = "--WWMobileFormBoundary\r\n"
		    					+ "Content-Disposition: form-data; name=\"Thumbnail1_1\"; filename=\"1_cpstest_Thumbnail1.jpg\"\r\n"
		    					+ "Content-Type: image/jpeg; charset=UTF-8; Content-Transfer-Encoding: binary\r\n"
		    					+ "\r\n";
	    
	    String  lastboundary = "\r\n--WWMobileFormBoundary--\r\n"
								+ "\r\n";
		
	    
	    InputStream rd = null;
		String result = ""; 
		
	    Bitmap bitmap = null;
	    Bitmap resizedBitmap = null;
	    // The temp file lives in the app's private files directory and is deleted as soon as its
	    // length has been read.
	    String tmpFileName = "tmp.jpg";
	    // The quality chosen below is reused when the body is written, so the measured file and
	    // the sent bytes come from the same bitmap and quality.
	    int quality = 0;
	    
	    try {
		    ContentResolver cr = ctx.getContentResolver();
			InputStream is = cr.openInputStream(image);
		    if (is!=null) {
				// The first pass only reads the dimensions. That pass consumes the stream, so it
				// is closed and the Uri is opened again for the real decode.
				BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
				boundsOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(is, null, boundsOptions);
				is.close();
		        is = cr.openInputStream(image);
	    	    
		    	// The loop picks the largest power-of-two sample size that keeps both sides at
		    	// least 600. For 2400x1800, the first step gives 1200x900 with scale 2; the next
		    	// halving would give 600x450, and 450 < 600 stops the loop, so scale is 2. For
		    	// 700x300 the loop breaks at once and scale stays 1.
		    	if (boundsOptions.outWidth > 600 || boundsOptions.outHeight > 600) {
			    	int width_tmp = boundsOptions.outWidth;
			    	int height_tmp = boundsOptions.outHeight;
			    	int scale = 1;
			    	while (true) {
			    		if (width_tmp / 2 < 600 || height_tmp / 2 < 600) break;
			    		width_tmp /= 2;
			    		height_tmp /= 2;
			    		scale *= 2;
			    	}
				    BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
				    sampleOptions.inSampleSize = scale;
		    		bitmap = BitmapFactory.decodeStream(is, null, sampleOptions);
		    	} else {
		    		bitmap = BitmapFactory.decodeStream(is);
		    	}
				is.close(); 
		    }
		} catch (Exception e) {
		    Log.e("HTTPUtils", "uploadImage", e);
		}
	    
	    // A null bitmap skips both compress branches. The body step further down then throws
	    // inside its try, so the method returns "".
	    if (bitmap!=null) {
	    	int bmpWidth = bitmap.getWidth();
	    	int bmpHeight = bitmap.getHeight();
	    	
	    	// The image already fits, so it is stored at its own size. Quality drops from 100 to
	    	// 75 once the pixel count passes 8192: 100x90 gives 9000 pixels and quality 75.
	    	if (bmpWidth <= width && bmpHeight <= height) { // resize not necessary
	    		quality = 100;
    	    	if (bmpHeight * bmpWidth > 8192) quality = 75;
	    	    try {
					FileOutputStream fos = ctx.openFileOutput(tmpFileName, Context.MODE_WORLD_READABLE);
		    	    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
    	    		fos.flush();
	    	        fos.close();
	    	    } catch (Exception e) {
	            	Log.e("HTTPUtils.UploadImage", e.toString());
	    	    }
	    	} else {
    	    	// Taking the smaller ratio makes both sides fit while keeping the aspect ratio.
    	    	// For a 1200x900 bitmap with limits 800x800, widthscale is 0.667 and heightscale
    	    	// is 0.889, so 0.667 wins and the result is 800x600.
    	    	float widthscale = (float) width / bmpWidth;
    	    	float heightscale = (float) height / bmpHeight;
    	    	
    	    	// use whichever is the smaller scale
    	    	float curscale = widthscale;
    	    	if (heightscale < widthscale) curscale = heightscale;
    	    	
    	    	Matrix matrix = new Matrix();
    	    	matrix.postScale(curscale,curscale);
    	    	resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
    	    	
    	    	quality = 100;
    	    	// Here quality is judged by the requested width and height, not by the bitmap's
    	    	// own pixel count.
    	    	if (height * width > 8192) quality = 75;
	    	    try {
					FileOutputStream fos = ctx.openFileOutput(tmpFileName, Context.MODE_WORLD_READABLE);
		    	    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
    	    		fos.flush();
	    	        fos.close();
	    	    } catch (Exception e) {
	            	Log.e("HTTPUtils.UploadImage", e.toString());
	    	    }
	    	}
	    } 
	    
	    try {
	    	FileInputStream tmpFile = ctx.openFileInput(tmpFileName);
			// available() on a local file gives its full length, so Content-Length is the JPEG
			// size plus both boundary lengths; the boundaries are ASCII, so each string length
			// equals its byte count.
			long filelength = tmpFile.available() + firstboundary.length() + lastboundary.length();
		    // The header is appended to the caller's own list. With a null list, no Content-Length
		    // is set at all.
		    if (headers != null) headers.add(new BasicNameValuePair("Content-Length", "" + filelength));	    	
		    tmpFile.close();
	    }
	    catch (FileNotFoundException e) {
	    	e.printStackTrace();
	    	
	    }
	    catch (IOException e) {
	    	e.printStackTrace();
	    }
	    
	    ctx.deleteFile(tmpFileName);
		
		try {
			URL url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();
			
			//Create connection
			connection.setRequestMethod("POST");
			// setRequestProperty replaces an earlier value with the same name, so a later
			// duplicate pair wins.
			if (headers != null) {
				for (int i=0 ; i<headers.size(); i++) {
					connection.setRequestProperty(headers.get(i).getName(), headers.get(i).getValue()); 
				}
			}
	
			connection.setUseCaches (false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
	
			//Send request
			outputStream = new DataOutputStream (connection.getOutputStream());
	
			outputStream.write(EncodingUtils.getAsciiBytes(firstboundary));
			// The resized bitmap exists only when the else branch above ran, and it takes priority
			// over the decoded one.
			if (resizedBitmap != null) {
		    	resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);			
			} else bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);			
			outputStream.write(EncodingUtils.getAsciiBytes(lastboundary));
			
			// Closing the output stream finishes the request body; reading the headers below is
			// what fetches the response.
			outputStream.flush ();
			outputStream.close ();
			
			//Get Response	
			boolean useGZIP = false;
			boolean useInflater = false;
			
			// The caller's response list is emptied first, so it only ever holds this response's
			// headers.
			if(responseheaders != null) responseheaders.clear();	
	
			String encoding;
			// Index 0 of HttpURLConnection's header fields is the status line, which has a null
			// key, so the scan starts at 1 and stops at the first null key.
			int i = 1;
			 
			// get the values of the headers
			while (true) {
				String headerName = connection.getHeaderFieldKey(i);
				if(headerName == null) break;
				if(responseheaders != null)
					responseheaders.add(new BasicNameValuePair(headerName, connection.getHeaderField(i)));
	
				// The header name is matched case-insensitively, but the value must be exactly
				// "gzip" or "deflate".
				if (headerName.toLowerCase().equals("content-encoding"))
				{
					encoding = connection.getHeaderField(i);
					if(encoding.equals("gzip")) useGZIP = true;
					if(encoding.equals("deflate")) useInflater = true;
				}
		        i++;
			}
		    
		    if (useGZIP)
				rd = new GZIPInputStream(connection.getInputStream());
			else if (useInflater)
				rd = new InflaterInputStream(connection.getInputStream());
			else
				rd = connection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        // rd is null when the request failed, and result is then still "".
        if (rd != null) {
			try {
				result = IOUtil.readAsString(rd);
				rd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
		
		// Only requests a collection; the bitmaps are never recycled and are released by going out
		// of scope.
		System.gc();	
		
		return result;	
	}
	
	/**
	 * Submits http post request and returns api response.
	 * @param targetURL
	 * @param body
	 * @param headers
	 * @param responseheaders (return)
	 * @return response body, or an empty string on failure
	 */
	public static String executePostClient(String targetURL, String body, List<BasicNameValuePair> headers, List<BasicNameValuePair> responseheaders) {
		
	    // The client is shut down only on the non-200 path below.
	    HttpClient httpclient = getClient();
	    HttpPost httppost = new HttpPost(targetURL);

	    boolean useGZIP = false;
		boolean useInflater = false;

		BufferedReader rd;
		String result = "";

	    try {
			// headers must not be null. A null list throws NullPointerException out of this
			// method, because only protocol, timeout and IO exceptions are caught.
			for (int i=0 ; i<headers.size(); i++) {
				httppost.addHeader(headers.get(i).getName(), headers.get(i).getValue());
			}
	        httppost.setEntity(new StringEntity(body, "UTF-8"));
	        
	        LogIt.d(HTTPUtil.class, "Calling service " + targetURL);
			HttpResponse response = httpclient.execute(httppost);

			int code = response.getStatusLine().getStatusCode();
			// Any status other than 200, including 201 or 204, returns "" without reading the
			// body.
			if (code != HttpURLConnection.HTTP_OK) {
				Log.e("HttpUtils", "executePostClient FAILED : url=" + targetURL + " responseCode=" + code);
				httpclient.getConnectionManager().shutdown();
				return "";
			} else {
				Log.d("HttpUtils", "executePostClient SUCCESS: url=" + targetURL + " responseCode=" + code);
			}

			Header[] responseHdrs;
			if(responseheaders != null) responseheaders.clear();
			responseHdrs = response.getAllHeaders();
			String encoding;
			for (int i=0; i<responseHdrs.length; i++){
				if(responseheaders != null)
					responseheaders.add(new BasicNameValuePair(responseHdrs[i].getName(), responseHdrs[i].getValue()));
	
				if (responseHdrs[i].getName().toLowerCase().equals("content-encoding"))
				{
					encoding = responseHdrs[i].getValue();
					if(encoding.equals("gzip")) useGZIP = true;
					if(encoding.equals("deflate")) useInflater = true;
				}
			}
			
			if (useGZIP)
				rd = new BufferedReader(new InputStreamReader(new GZIPInputStream(response.getEntity().getContent())),10000);
			else if (useInflater)
				rd = new BufferedReader(new InputStreamReader(new InflaterInputStream(response.getEntity().getContent())),10000);
			else
				rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()),10000);
			
			// The body is read in chunks of up to 8000 characters. The loop stops when read
			// returns -1.
			char[] inputBuffer = new char[8000];
			int charRead;

			try {
				while ( (charRead = rd.read(inputBuffer)) > 0 ) {
					result = result + String.copyValueOf(inputBuffer, 0, charRead);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			rd.close();
	    } catch (ClientProtocolException e) {
	        e.printStackTrace();
	    } catch (ConnectTimeoutException e) {
	    	e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	  	return result;
	}

	/**
	 * Works like executePostClient but skips the status check and returns a reader with a
	 * 2000-character buffer, for any status. It returns null on IO failure; the caller must close
	 * the reader, and headers must not be null.
	 */
	public static BufferedReader executePostClientStream(String targetURL, String body, List<BasicNameValuePair> headers, List<BasicNameValuePair> responseheaders) {
		
	    HttpClient httpclient = getClient();
	    HttpPost httppost = new HttpPost(targetURL);

	    boolean useGZIP = false;
		boolean useInflater = false;

		BufferedReader rd = null;

	    try {
			for (int i=0 ; i<headers.size(); i++) {
				httppost.addHeader(headers.get(i).getName(), headers.get(i).getValue());
			}
	        httppost.setEntity(new StringEntity(body, "UTF-8"));
	        
			HttpResponse response = httpclient.execute(httppost);
			Header[] responseHdrs;
			if(responseheaders != null) responseheaders.clear();
			responseHdrs = response.getAllHeaders();
			String encoding;
			for (int i=0; i<responseHdrs.length; i++){
				if(responseheaders != null)
					responseheaders.add(new BasicNameValuePair(responseHdrs[i].getName(), responseHdrs[i].getValue()));
	
				if (responseHdrs[i].getName().toLowerCase().equals("content-encoding"))
				{
					encoding = responseHdrs[i].getValue();
					if(encoding.equals("gzip")) useGZIP = true;
					if(encoding.equals("deflate")) useInflater = true;
				}
			}
			
			if (useGZIP)
				rd = new BufferedReader(new InputStreamReader(new GZIPInputStream(response.getEntity().getContent())),2000);
			else if (useInflater)
				rd = new BufferedReader(new InputStreamReader(new InflaterInputStream(response.getEntity().getContent())),2000);
			else
				rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()),2000);
	    } catch (ConnectTimeoutException e) {
	    	e.printStackTrace();
	    } catch (ClientProtocolException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	  	return rd;
	}

	/**
	 * Returns the decoded raw stream, or null. Unlike the other POST helpers, it catches every
	 * exception, so a null headers list also ends in a logged error and null.
	 */
	public static InputStream executePostClientInputStream(String targetURL, String body, List<BasicNameValuePair> headers, List<BasicNameValuePair> responseheaders) {
		
	    HttpClient httpclient = getClient();
	    HttpPost httppost = new HttpPost(targetURL);

	    boolean useGZIP = false;
		boolean useInflater = false;

		InputStream is = null;

	    try {
			for (int i=0 ; i<headers.size(); i++) {
				httppost.addHeader(headers.get(i).getName(), headers.get(i).getValue());
			}
	        httppost.setEntity(new StringEntity(body, "UTF-8"));
	                
			HttpResponse response = httpclient.execute(httppost);
			Header[] responseHdrs;
			if(responseheaders != null) responseheaders.clear();
			responseHdrs = response.getAllHeaders();
			String encoding;
			for (int i=0; i<responseHdrs.length; i++){
				if(responseheaders != null)
					responseheaders.add(new BasicNameValuePair(responseHdrs[i].getName(), responseHdrs[i].getValue()));
	
				if (responseHdrs[i].getName().toLowerCase().equals("content-encoding"))
				{
					encoding = responseHdrs[i].getValue();
					if(encoding.equals("gzip")) useGZIP = true;
					if(encoding.equals("deflate")) useInflater = true;
				}
			}
			
			if (useGZIP)
				is = new GZIPInputStream(response.getEntity().getContent(),8192);
			else if (useInflater)
				is = new InflaterInputStream(response.getEntity().getContent());
			else
				is = response.getEntity().getContent();
	    } catch (ClientProtocolException e) {
	        LogIt.e(e, e.getMessage());
	    } catch (IOException e) {
			LogIt.e(e, e.getMessage());
		} catch (Exception e) {
			LogIt.e(e, e.getMessage());
		}
	    
	    return is;
	}
	
    /**
     * Posts a UTF-8 body with a client from getClient and returns the decoded body, or "" on any
     * exception, including a null headers list. The status code is not checked. responseHeaders is
     * appended to without being cleared first.
     */
    public static String executeSecurePost (String targetURL, String body, List <BasicNameValuePair> headers, List <BasicNameValuePair> responseHeaders) {
    	try {
    		HttpPost post = new HttpPost(targetURL);
    		post.setEntity(new StringEntity(body, "UTF-8"));
    		
    		// setHeader replaces a header of the same name, unlike the addHeader calls in the
    		// other POST helpers.
    		for (BasicNameValuePair header: headers)
    		    post.setHeader(header.getName(), header.getValue());
    		
    		DefaultHttpClient client = getClient();
    		
    		HttpResponse response = client.execute(post);
    		
    		if (responseHeaders != null) {
	   		for (Header header: response.getAllHeaders())
	   		    responseHeaders.add( new BasicNameValuePair(header.getName(), header.getValue()) );
    		}
    		
                // The encoding comes from the entity's Content-Encoding header and is compared
                // case-insensitively. Any other value falls through to a plain string read.
                Header enc = response.getEntity().getContentEncoding();
                if (enc != null) {
                    if (enc.getValue().equalsIgnoreCase("deflate")) 
                        return IOUtil.readAsString(new InflaterInputStream(response.getEntity().getContent()));
                    
                    else if (enc.getValue().equalsIgnoreCase("gzip")) 
                        return IOUtil.readAsString(new GZIPInputStream(response.getEntity().getContent()));
                    
                }
    		return EntityUtils.toString(response.getEntity());
    	}
    	catch (Exception e) {
    		LogIt.e(HTTPUtil.class, e);
    		return "";
    	}
    }
	
	/**
	 * If null is returned - check for the exception in logs
	 * @param targetURL
	 * @param headers
	 * @param responseheaders
	 * @return
	 */
	public static InputStream openHTTPGetInputStream(String targetURL, List<BasicNameValuePair> headers, List<BasicNameValuePair> responseheaders) {
		// The returned stream is never closed or disconnected here, so the caller owns it. A null
		// return means an exception was logged.
		InputStream rd = null;
		HttpURLConnection connection = null;
		boolean useGZIP = false;
		boolean useInflater = false;
		
		try {
			URL url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();
			//Create connection
			connection.setRequestMethod("GET");

			//add headers
			if(Env.getEnv() == Env.PSQA){
				// In the PSQA environment the Authorization header is added to the caller's list,
				// which is created when null. A non-null list passed in is therefore changed by
				// this call.
				if (headers == null) headers = new ArrayList<BasicNameValuePair>();
				WWWebServices.addAuthorizationHeader(headers);
			}
			if(headers != null){
				for (int i=0 ; i<headers.size(); i++) {
					connection.setRequestProperty(headers.get(i).getName(), headers.get(i).getValue()); 
				}
			}

			connection.setUseCaches(false);
			connection.setDoInput(true);

			if(responseheaders != null) responseheaders.clear();	

			String encoding;
			int i = 1;
			
			// get the values of the headers
			while (true) {
				// The first header lookup opens the connection and sends the GET, so every request
				// property must be set before this loop.
				String headerName = connection.getHeaderFieldKey(i);
				if(headerName == null) break;
				if(responseheaders != null)
					responseheaders.add(new BasicNameValuePair(headerName, connection.getHeaderField(i)));

				if (headerName.toLowerCase().equals("content-encoding"))
				{
					encoding = connection.getHeaderField(i);
					if(encoding.equals("gzip")) useGZIP = true;
					if(encoding.equals("deflate")) useInflater = true;
				}
			    	i++;
			}
			
			// For error statuses HttpURLConnection.getInputStream throws, which lands in the catch
			// blocks and leaves rd null.
			if (useGZIP)
				rd = new GZIPInputStream(connection.getInputStream());
			else if (useInflater)
				rd = new InflaterInputStream(connection.getInputStream());
			else
				rd = connection.getInputStream();

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rd;
		
	}
	
	/**
	 * The URL is run through encodeURL before use. Unlike openHTTPGetInputStream, no PSQA
	 * Authorization header is added. The response is read as text in 10000-character chunks, and
	 * the connection is always disconnected in finally.
	 */
	public static String executeGet(String targetURL, List<BasicNameValuePair> headers, List<BasicNameValuePair> responseheaders) {
		HttpURLConnection connection = null;
		boolean useGZIP = false;
		boolean useInflater = false;
		BufferedReader rd;
		String result = "";
		try {
			URL url = new URL(encodeURL(targetURL));
			connection = (HttpURLConnection) url.openConnection();
			//Create connection
			connection.setRequestMethod("GET");

			//add headers
			if(headers != null){
				for (int i=0 ; i<headers.size(); i++) {
					connection.setRequestProperty(headers.get(i).getName(), headers.get(i).getValue()); 
				}
			}

			connection.setUseCaches(false);
			connection.setDoInput(true);

			if(responseheaders != null) responseheaders.clear();	

			String encoding;
			int i = 1;
			while (true) {
				String headerName = connection.getHeaderFieldKey(i);
				if(headerName == null) break;
				if(responseheaders != null)
					responseheaders.add(new BasicNameValuePair(headerName, connection.getHeaderField(i)));

				if (headerName.toLowerCase().equals("content-encoding"))
				{
					encoding = connection.getHeaderField(i);
					if(encoding.equals("gzip")) useGZIP = true;
					if(encoding.equals("deflate")) useInflater = true;
				}
			    	i++;
			}
			
			if (useGZIP)
				rd = new BufferedReader(new InputStreamReader(new GZIPInputStream(connection.getInputStream())));
			else if (useInflater)
				rd = new BufferedReader(new InputStreamReader(new InflaterInputStream(connection.getInputStream())));
			else
				rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				
			
			char[] inputBuffer = new char[10000];
			int charRead;

			
			try {
				while ( (charRead = rd.read(inputBuffer)) > 0 ) {
					result = result + String.copyValueOf(inputBuffer, 0, charRead);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			rd.close();

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Disconnecting in finally releases the connection whether reading succeeded, failed
			// partway or never started.
			if(connection != null) connection.disconnect(); 
		}
		return result;
	}
	
	/**
	 * Throws IOException for URLs whose connection is not HTTP, such as file URLs. Redirects are
	 * followed, and the stream is returned only for status 200; any other status gives null.
	 */
	public static InputStream OpenHttpConnectionGet(String urlString) throws IOException  {
	    InputStream in = null;
	    URL url = new URL(urlString);
	    URLConnection conn = url.openConnection();
	    
	    if (!(conn instanceof HttpURLConnection)) throw new IOException ("Not an HTTP connection");
	    
	    try{
	    	HttpURLConnection httpConn = (HttpURLConnection) conn; 
	    	httpConn.setAllowUserInteraction(false);
	    	httpConn.setInstanceFollowRedirects(true);
	    	httpConn.setRequestMethod("GET");
			if(Env.getEnv() == Env.PSQA)
				httpConn.setRequestProperty ("Authorization", "Basic " + WWWebServices.wirelessAuthHeader);
	    	httpConn.connect (); 
	    	if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
	    		in = httpConn.getInputStream();
	    	}
	    } catch (Exception ex){
	    	// Only the message is carried over; the original exception is not attached as the
	    	// cause.
	    	throw new IOException("OpenHttpConnectionGet- " + ex.getMessage());
	    }
	    return in;
	}
	
	/**
	 * Returns null for an empty URL or a failed download. Only spaces are escaped here; the rest
	 * of the URL goes to openHTTPGetInputStream unchanged.
	 */
	public static Bitmap DownloadImage (final String url) {
		Bitmap bitmap = null;
		if (!StringUtil.isEmpty(url)) {
			InputStream in = null;
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inPurgeable = true;
			try {
				in = openHTTPGetInputStream(url.replace(" ", "%20"), null, null);
				bitmap = BitmapFactory.decodeStream(in, null, options);
			} finally {
				// The stream is closed in finally, and close errors are ignored, so a decode
				// result is never lost to a close failure.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) { }					
				}
			}			
		}
		return bitmap;
	}

	/**
	 * Writes the request's URI, method, parameters, headers and, for POSTs, the body to the debug
	 * log.
	 */
	public static void logHttpObject(Object logObject, final HttpUriRequest method) {
		LogIt.d(logObject, "URI:" + method.getURI());
		LogIt.d(logObject, "METHOD:" + method.getMethod());
		HttpParams httpParams = method.getParams();
		
		// read the private "parameters" field via reflection
		Class<?> clazz = httpParams.getClass();
		try {
			// getDeclaredFields covers only the concrete class, so parameters stored in a
			// superclass field are not found, and nothing is logged for them.
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				String name = field.getName();
				if("parameters".equals(name)) {
					LogIt.d(logObject,"Parameters: "+ field.get(httpParams));
					break;
				}
			}
		} catch (IllegalAccessException e) {
			LogIt.e(logObject, e, "error trying to get HttpParams: ");
		}

		Header[] headers = method.getAllHeaders();
		LogIt.d(logObject, "Headers:" + headers.length);
		for (Header header : headers) {
			LogIt.d(logObject, "\t\t" + header.getName() + ": " + header.getValue());
		}
		
		if (method instanceof HttpPost) {
			try {
				// Reading the entity consumes streaming entities. A StringEntity, as built by the
				// POST helpers here, is repeatable and can still be sent afterwards.
				String bodyStr = EntityUtils.toString(((HttpPost)method).getEntity());
				LogIt.d(logObject, "BODY:" + '\n' + bodyStr);
			} catch (IOException e) {
				LogIt.e(logObject, e);
			} catch (UnsupportedOperationException e) {
				LogIt.w(logObject, "logHttpObject:" + e.getMessage());
			}
		}
	}

	/**
	 * Escapes the UTF-8 bytes of input one by one. Masking with 0xFF maps each byte to 0..255, so
	 * every non-ASCII byte counts as unsafe and is escaped. For example, "a é" becomes
	 * "a%20%C3%A9", with uppercase hex.
	 */
	public static String urlParamEncode(final String input) {
		StringBuilder resultStr = new StringBuilder();
		for (byte b : input.getBytes(StandardCharsets.UTF_8)) {
			char ch = (char) (b & 0xFF);
			if (isUnsafe(ch)) {
				resultStr.append('%');
				resultStr.append(toHex(ch / 16));
				resultStr.append(toHex(ch % 16));
			} else {
				resultStr.append(ch);
			}
		}
		return resultStr.toString();
	}

	/**
	 * Maps 0..9 to '0'..'9' and 10..15 to 'A'..'F'. For a space (32), 32 / 16 = 2 and 32 % 16 = 0,
	 * giving "20".
	 */
	private static char toHex(int ch) {
		return (char) (ch < 10 ? '0' + ch : 'A' + ch - 10);
	}

	/**
	 * Anything above 127 and the listed ASCII punctuation are escaped. Letters, digits and symbols
	 * such as '*', '!' and '(' pass through unchanged.
	 */
	private static boolean isUnsafe(char ch) {
		return ch > 127 || ch < 0 || " %$&+,/:;=?@<>#%\"'".indexOf(ch) >= 0;
	}

	// Additional replacements for url con. classes that dont do them correctly
	public static String encodeURL(final String targetURL) {
		// The en dash becomes its UTF-8 escape, and spaces, '*' and '!' are escaped. '%' is left
		// alone, so sequences already encoded pass through. "a b*" becomes "a%20b%2A".
		String str = targetURL.replace("\u2013", "%E2%80%93");

		str = str.replace(" ", "%20");
		str = str.replace("*", "%2A");
		str = str.replace("!", "%21");
		
		// Only the characters listed in httpInternationalCharacters are escaped; other non-ASCII
		// characters stay raw.
		str = httpInternationalCharacters(str);
		return str;
	}

	/**
	 * Replaces each listed Latin-1 or Latin Extended-A letter with its UTF-8 bytes as lowercase
	 * percent escapes, so "é" becomes "%c3%a9". The replacements produce only ASCII, so their
	 * order does not matter.
	 */
	public static String httpInternationalCharacters(final String input) {
		String str = input;
		str = str.replace("À", "%c3%80");
		str = str.replace("Á", "%c3%81");
		str = str.replace("Â", "%c3%82");
		str = str.replace("Ã", "%c3%83");
		str = str.replace("Ä", "%c3%84");
		str = str.replace("Å", "%c3%85");
		str = str.replace("Æ", "%c3%86");
		str = str.replace("Ç", "%c3%87");
		str = str.replace("È", "%c3%88");
		str = str.replace("É", "%c3%89");
		str = str.replace("Ê", "%c3%8a");
		str = str.replace("Ë", "%c3%8b");
		str = str.replace("Ì", "%c3%8c");
		str = str.replace("Í", "%c3%8d");
		str = str.replace("Î", "%c3%8e");
		str = str.replace("Ï", "%c3%8f");
		str = str.replace("Ð", "%c3%90");
		str = str.replace("Ñ", "%c3%91");
		str = str.replace("Ò", "%c3%92");
		str = str.replace("Ó", "%c3%93");
		str = str.replace("Ô", "%c3%94");
		str = str.replace("Õ", "%c3%95");
		str = str.replace("Ö", "%c3%96");
		str = str.replace("×", "%c3%97");
		str = str.replace("Ø", "%c3%98");
		str = str.replace("Ù", "%c3%99");
		str = str.replace("Ú", "%c3%9a");
		str = str.replace("Û", "%c3%9b");
		str = str.replace("Ü", "%c3%9c");
		str = str.replace("Ý", "%c3%9d");
		str = str.replace("Þ", "%c3%9e");
		str = str.replace("ß", "%c3%9f");
		str = str.replace("à", "%c3%a0");
		str = str.replace("á", "%c3%a1");
		str = str.replace("â", "%c3%a2");
		str = str.replace("ã", "%c3%a3");
		str = str.replace("ä", "%c3%a4");
		str = str.replace("å", "%c3%a5");
		str = str.replace("æ", "%c3%a6");
		str = str.replace("ç", "%c3%a7");
		str = str.replace("è", "%c3%a8");
		str = str.replace("é", "%c3%a9");
		str = str.replace("ê", "%c3%aa");
		str = str.replace("ë", "%c3%ab");
		str = str.replace("ì", "%c3%ac");
		str = str.replace("í", "%c3%ad");
		str = str.replace("î", "%c3%ae");
		str = str.replace("ï", "%c3%af");
		str = str.replace("ð", "%c3%b0");
		str = str.replace("ñ", "%c3%b1");
		str = str.replace("ò", "%c3%b2");
		str = str.replace("ó", "%c3%b3");
		str = str.replace("ô", "%c3%b4");
		str = str.replace("õ", "%c3%b5");
		str = str.replace("ö", "%c3%b6");
		str = str.replace("÷", "%c3%b7");
		str = str.replace("ø", "%c3%b8");
		str = str.replace("ù", "%c3%b9");
		str = str.replace("ú", "%c3%ba");
		str = str.replace("û", "%c3%bb");
		str = str.replace("ü", "%c3%bc");
		str = str.replace("ý", "%c3%bd");
		str = str.replace("þ", "%c3%be");
		str = str.replace("ÿ", "%c3%bf");
		str = str.replace("§", "%c2%a7");
		str = str.replace("Ą", "%c4%84");
		str = str.replace("ą", "%c4%85");
		str = str.replace("Ć", "%c4%86");
		str = str.replace("ć", "%c4%87");
		str = str.replace("ċ", "%c4%8b");
		str = str.replace("Č", "%c4%8c");
		str = str.replace("č", "%c4%8d");
		str = str.replace("Ď", "%c4%8e");
		str = str.replace("Ę", "%c4%98");
		str = str.replace("ę", "%c4%99");
		str = str.replace("Ě", "%c4%9a");
		str = str.replace("ě", "%c4%9b");
		str = str.replace("Ğ", "%c4%9e");
		str = str.replace("ğ", "%c4%9f");
		str = str.replace("İ", "%c4%b0");
		str = str.replace("ı", "%c4%b1");
		str = str.replace("Ł", "%c5%81");
		str = str.replace("ł", "%c5%82");
		str = str.replace("Ĺ", "%c4%b9");
		str = str.replace("ĺ", "%c4%ba");
		str = str.replace("Ľ", "%c4%bd");
		str = str.replace("ľ", "%c4%be");
		str = str.replace("Ń", "%c5%83");
		str = str.replace("ń", "%c5%84");
		str = str.replace("Ň", "%c5%87");
		str = str.replace("ň", "%c5%88");
		str = str.replace("Œ", "%c5%92");
		str = str.replace("œ", "%c5%93");
		str = str.replace("Ő", "%c5%90");
		str = str.replace("ő", "%c5%91");
		str = str.replace("Ř", "%c5%98");
		str = str.replace("ř", "%c5%99");
		str = str.replace("Ŕ", "%c5%94");
		str = str.replace("ŕ", "%c5%95");
		str = str.replace("Ś", "%c5%9a");
		str = str.replace("ś", "%c5%9b");
		str = str.replace("Ş", "%c5%9e");
		str = str.replace("ş", "%c5%9f");
		str = str.replace("Š", "%c5%a0");
		str = str.replace("š", "%c5%a1");
		str = str.replace("Ţ", "%c5%a2");
		str = str.replace("ţ", "%c5%a3");
		str = str.replace("Ť", "%c5%a4");
		str = str.replace("ť", "%c5%a5");
		str = str.replace("Ů", "%c5%ae");
		str = str.replace("ů", "%c5%af");
		str = str.replace("Ű", "%c5%b0");
		str = str.replace("ű", "%c5%b1");
		str = str.replace("Ź", "%c5%b9");
		str = str.replace("ź", "%c5%ba");
		str = str.replace("Ż", "%c5%bb");
		str = str.replace("ż", "%c5%bc");
		str = str.replace("Ž", "%c5%bd");
		str = str.replace("ž", "%c5%be");
		return str;
	}
}
