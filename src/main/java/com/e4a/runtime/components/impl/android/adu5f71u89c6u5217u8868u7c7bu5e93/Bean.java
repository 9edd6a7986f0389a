/*
 * Mutable record of one grid cell: a cover path or URL plus five texts. The grid component edits
 * its public fields in place, and the adapter reads them on each bind.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

public class Bean {
	    public String cover;
	    public String hidden;
	    public String jishu;
	    public String fenshu;
	    public String title;
	    public String subtitle;
	    
	    public Bean(String cover, String jishu, String fenshu,String title,String subtitle,String hidden) {
	        super();
	        this.cover = cover;
	        this.jishu = jishu;
	        this.fenshu = fenshu;
	        this.title = title;
	        this.subtitle = subtitle;
	        this.hidden = hidden;
	    }
}
