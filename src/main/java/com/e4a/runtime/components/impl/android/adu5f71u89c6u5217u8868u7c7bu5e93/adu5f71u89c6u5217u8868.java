/*
 * Declares the grid component's scriptable surface. The @SimpleFunction methods add, insert, edit,
 * read and remove items by list position and style the grid. The @SimpleEvent methods are fired by
 * the implementation for taps, long presses, pull-to-refresh and stops at the end of the list.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

/**
 * The INTERNET permission covers the http and https covers that the adapter downloads.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames ="android.permission.INTERNET")
public interface adu5f71u89c6u5217u8868 extends VisibleComponent {

	@SimpleFunction
	public void 清空项目();

	/**
	 * id is the position the new item takes; the items from there on shift up by one.
	 */
	@SimpleFunction
	public void 插入项目(int id,String 图片路径,String 集数,String 分数,String 主标题,String 副标题,String 隐藏描述);

	@SimpleEvent
	public void 表项被单击(int index);

	@SimpleEvent
	public void 表项被长按(int index);

	/**
	 * Fired the first time scrolling stops at the last item; 用户继续上拉 is fired on each later stop
	 * there.
	 */
	@SimpleEvent
	public void 滚动已到底部();

	@SimpleEvent
	public void 用户下拉刷新();

	@SimpleEvent
	public void 用户继续上拉();

	@SimpleFunction
	public void 删除项目(int id);

	@SimpleFunction
	public void 添加项目(String 图片路径,String 主标题);

	@SimpleFunction
	public void 添加项目2(String 图片路径,String 集数,String 分数,String 主标题,String 副标题,String 隐藏描述);

	@SimpleFunction
	public void 置项目列数(int lieshuzhi);

	/**
	 * Values are passed unchanged to GridView's spacing setters, which take pixels.
	 */
	@SimpleFunction
	public void 置项目横向间距(int dpi);

	@SimpleFunction
	public void 置项目纵向间距(int dpi);


	@SimpleFunction
	public void 启用下拉刷新();

	@SimpleFunction
	public void 停用下拉刷新();

	@SimpleFunction
	public void 停止下拉刷新();

	@SimpleFunction
	public void 置标题可视(boolean can);

	@SimpleFunction
	public void 置副标题可视(boolean can);

	@SimpleFunction
	public void 置集数可视(boolean can);

	@SimpleFunction
	public void 置分数可视(boolean can);

	@SimpleFunction
	public void 置项目标题(int id,String 标题 );

	@SimpleFunction
	public void 置项目副标题(int id, String 副标题 );

	@SimpleFunction
	public void 置项目集数(int id, String 集数 );

	@SimpleFunction
	public void 置项目分数(int id, String 分数 );

	@SimpleFunction
	public void 置项目标记(int id, String 标记 );

	@SimpleFunction
	public void 置项目图片(int id, String 图片路径 );

	@SimpleFunction
	public void 置项目阴影大小(int 宽);

	@SimpleFunction
	public void 置项目圆角大小(int 大小);

	@SimpleFunction
	public void 置项目图片高度(int 高);

	@SimpleFunction
	public String 取项目标题(int id);

	@SimpleFunction
	public String 取项目副标题(int id );

	@SimpleFunction
	public String 取项目集数(int id );

	@SimpleFunction
	public String 取项目分数(int id );

	@SimpleFunction
	public String 取项目标记(int id );

	@SimpleFunction
	public String 取项目图片(int id );

	/**
	 * Both return measured sizes, which are 0 until the grid has been measured.
	 */
	@SimpleFunction
	public int 取列表宽度();

	@SimpleFunction
	public int 取列表高度();

	@SimpleFunction
	public int 取项目数();

}
