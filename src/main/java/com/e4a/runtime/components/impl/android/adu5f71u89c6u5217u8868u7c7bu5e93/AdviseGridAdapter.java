package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public class AdviseGridAdapter extends BaseAdapter {

	/**
	 * Hide flags checked on every bind: a true flag hides that text in all cells, and a false flag
	 * still hides a cell whose text is empty.
	 */
	public boolean fenshuhide=false;
	public boolean jishuhide=false;
	public boolean subtitlehide=false;
	public boolean titlehide=false;
	/**
	 * Pixel values for the picture area height, the card corner radius and the card elevation.
	 * getView skips each one when it equals 150, 0 or 8 respectively, and the cell's current
	 * setting then stays in place.
	 */
	public int pparentHeight=360,radius=10,shaddow=12;
	private Context context;
    private LayoutInflater inflater;
    private List<Bean> datalist;


    /**
     * Process-wide guard shared by all adapters, so the Picasso singleton is built and installed
     * at most once. It stays false if building throws, and the next constructor then tries again.
     */
    public static boolean Hasinit = false;
    private static OkHttpClient sOkHttpClient = null;

    private void initPicasso(Context context) {

        try {
            if( Hasinit != true ){

                Picasso picasso = new Picasso.Builder(context)
                        .downloader(new ImageDownLoader(getSOkHttpClient()))
                        .loggingEnabled(true)
                        .build();
                // Must run before any Picasso.with call, because such a call creates a default
                // instance that can no longer be replaced.
                Picasso.setSingletonInstance(picasso);
                Hasinit = true ;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Creates the client on the first call and returns the same one afterwards. Its TLS context
     * uses a TrustAllCerts manager, which is also passed to OkHttp alongside the socket factory. A
     * failure to set up TLS becomes an IllegalStateException.
     */
    public static OkHttpClient getSOkHttpClient() {
        if (sOkHttpClient == null) {
            TrustAllCerts trustManager = new TrustAllCerts();
            SSLContext sslContext;
            try {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            sOkHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .readTimeout(20000, TimeUnit.SECONDS)
                    .writeTimeout(20000, TimeUnit.SECONDS)
                    .connectTimeout(20000, TimeUnit.SECONDS)
                    .build();
        }
        return sOkHttpClient;
    }
    
    public AdviseGridAdapter(Context c, List<Bean> list){
        initPicasso(c);
		context = c;
        inflater = LayoutInflater.from(context);
        this.datalist=list;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Bean getItem(int position) {
        return datalist.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change when items are inserted or removed
        // before them.
        return position;
    }
    
    
    // Absolute paths are read from the file system, anything else from the assets
    public void set图像( ImageView im , String filename){
    	// An empty name clears the picture. An absolute path to a missing file, or an asset that
    	// fails to open, leaves the view's current picture as it is.
    	if( filename.length() > 0 ){
    		if( filename.startsWith("/") == true ){
    			File file = new File( filename );
    			
    			if( file.exists() == true ){
    					
    					Bitmap bitmap = BitmapFactory.decodeFile( filename ); 
    					im.setImageBitmap(bitmap);
    					
    			}
    			
    		}else{
    			InputStream ims;
				try {
					ims = context.getResources().getAssets().open(filename);
	    			Drawable d = Drawable.createFromStream(ims, filename );
					im.setImageDrawable(d);
					ims.close();
	    			
				} catch (IOException e) {
				}
    			

    		}
    		
    	}else{
    	
    		im.setImageDrawable(null);
    		
    	}
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh cell pays for inflating and the eight findViewById lookups; a recycled cell
        // takes its holder from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(
           		 R.取资源索引("ad_movie_item_grid_advise","layout"), null);
            viewHolder.cardview = (CardView) convertView.findViewById(R.取资源索引("ad_movie_cardView", "id"));
            viewHolder.pparent = (RelativeLayout) convertView.findViewById(R.取资源索引("ad_movie_pparent", "id"));
            viewHolder.cover = (ImageView) convertView.findViewById(R.取资源索引("ad_movie_cover", "id"));
            viewHolder.fenshu = (TextView) convertView.findViewById(R.取资源索引("ad_movie_fenshu", "id"));
            viewHolder.jishu = (TextView) convertView.findViewById(R.取资源索引("ad_movie_jishu", "id"));
            viewHolder.title = (TextView) convertView.findViewById(R.取资源索引("ad_movie_title", "id"));
            viewHolder.subtitle = (TextView) convertView.findViewById(R.取资源索引("ad_movie_subtitle", "id"));
            viewHolder.hidden = (TextView) convertView.findViewById(R.取资源索引("ad_movie_hidden", "id"));

            convertView.setTag(viewHolder);

        } else
            viewHolder = (ViewHolder) convertView.getTag();

        if (shaddow != 8 )
        viewHolder.cardview.setCardElevation(shaddow);
        if (radius != 0 )
        viewHolder.cardview.setRadius(radius);
        if (pparentHeight != 150 ) {
            LinearLayout.LayoutParams para;
            // The cast requires the picture container's parent in the cell layout to be a
            // LinearLayout; otherwise it throws ClassCastException.
            para = (LinearLayout.LayoutParams) viewHolder.pparent.getLayoutParams();
            para.height = pparentHeight;
            viewHolder.pparent.setLayoutParams(para);
        }
        if ( getItem(position).cover.toLowerCase().indexOf("http://")!=-1 ||
                getItem(position).cover.toLowerCase().indexOf("https://")!=-1 )
            Picasso.with(context) .load(getItem(position).cover) .placeholder(R.取资源索引("ad_movie_placeholder_pic", "drawable")) .error(R.取资源索引("ad_movie_load_error", "drawable")) .into(viewHolder.cover);
        else {
            // A recycled cell may still wait for the web cover of its previous item.
            Picasso.with(context).cancelRequest(viewHolder.cover);
            set图像(viewHolder.cover,getItem(position).cover);
        }
        viewHolder.fenshu.setText(getItem(position).fenshu);
        viewHolder.jishu.setText(getItem(position).jishu);
        viewHolder.title.setText(getItem(position).title);
        viewHolder.subtitle.setText(getItem(position).subtitle);
        // Each text is set back to VISIBLE explicitly, because a recycled cell may still carry
        // GONE from its previous item.
        if(titlehide==true || getItem(position).title.equals("")){
            viewHolder.title.setVisibility(View.GONE);}
        else {
        	viewHolder.title.setVisibility(View.VISIBLE);}
        if(subtitlehide==true || getItem(position).subtitle.equals("")){
            viewHolder.subtitle.setVisibility(View.GONE);}
        else {
        	viewHolder.subtitle.setVisibility(View.VISIBLE);}
        if(fenshuhide==true || getItem(position).fenshu.equals("")){
            viewHolder.fenshu.setVisibility(View.GONE);}
        else {
        	viewHolder.fenshu.setVisibility(View.VISIBLE);}
        if(jishuhide==true || getItem(position).jishu.equals("")){
            viewHolder.jishu.setVisibility(View.GONE);}
        else {
        	viewHolder.jishu.setVisibility(View.VISIBLE);}
        // The hidden text gets no visibility change here, so whether it shows depends only on the
        // cell layout.
        viewHolder.hidden.setText(getItem(position).hidden);
        return convertView;
    }

    static class ViewHolder{
    CardView cardview;
    RelativeLayout pparent;
    ImageView cover;
    TextView fenshu;
    TextView jishu;
    TextView title;
    TextView subtitle;
    TextView hidden;
	}
}
