/*
 * Backs the grid component. createView inflates a layout holding a SwipeRefreshLayout around a
 * NoScrollListView, and gives the grid an AdviseGridAdapter over a datalist owned here. It also
 * turns taps, long presses, swipe refreshes and stops at the end of the list into dispatched
 * events. Item methods edit datalist by position and then call notifyDataSetChanged so visible
 * cells are rebound. Styling methods write the adapter's public fields or the grid's settings,
 * then request a layout and a rebind. Methods that touch gridview, swipeLayout, datalist or
 * adapter need createView to have run first, because those fields are set only there.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class adu5f71u89c6u5217u8868Impl extends ViewComponent implements adu5f71u89c6u5217u8868 {

	private NoScrollListView gridview;

	private List<Bean> datalist;

	private AdviseGridAdapter adapter;

	private View view;

	/**
	 * Static, like columnCount and verticalSpacing, so createView in any later instance starts
	 * from the last value that any instance set.
	 */
	private static int horizontalSpacing = 25;

	private static int columnCount = 3;

	private static int verticalSpacing = 25;

	private SwipeRefreshLayout swipeLayout;

	public adu5f71u89c6u5217u8868Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {

		// Inflated with a null parent. The layout must contain the swipe and grid ids looked up
		// below, or the calls that follow them throw.
		view = LayoutInflater.from( mainActivity.getContext() ).inflate(R.取资源索引("ad_movie_main_gridview","layout"), null);
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.取资源索引("ad_movie_swipeLayout","id"));
		swipeLayout.setColorSchemeResources(
				android.R.color.holo_red_light, android.R.color.holo_green_light,
				android.R.color.holo_blue_bright, android.R.color.holo_orange_light);
		// A spinner started by a swipe keeps turning until 停止下拉刷新 calls setRefreshing(false).
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				用户下拉刷新();
			}
		});

		gridview =  (NoScrollListView) view.findViewById(R.取资源索引("ad_movie_gridview","id"));

		gridview.setNumColumns(columnCount);
		gridview.setHorizontalSpacing(horizontalSpacing);
		gridview.setVerticalSpacing(verticalSpacing);

		gridview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		gridview.setFadingEdgeLength(0);

		// The adapter keeps this same list object, so the item methods below change what it shows
		// by editing this field and then calling notifyDataSetChanged.
		datalist = new ArrayList<>();
	

		adapter = new AdviseGridAdapter( mainActivity.getContext() , datalist );


		gridview.setAdapter(adapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,long id) {

				表项被单击(position);
			}});

		gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				表项被长按(position);
				// Returning true consumes the long press, so no click event follows it.
				return true;
			}});

		gridview.setOnScrollListener(new AutoLoadListener(new AutoLoadCallBack() {
			@Override
			public void preexecute() {
				滚动已到底部();
			}
			@Override
			public void stillscrool() {
				用户继续上拉();
			}
		}));

		return view ;
	}

	@Override
	public void 停止下拉刷新(){
		swipeLayout.setRefreshing(false);
	}

	@Override
	public void 停用下拉刷新(){
		swipeLayout.setEnabled(false);
	}

	@Override
	public void 删除项目(int id){
		// remove(int) removes by position; an id outside 0..size-1 throws
		// IndexOutOfBoundsException.
		datalist.remove(id);
		adapter.notifyDataSetChanged();
	}

	@Override
	public int 取列表宽度(){
		return gridview.getMeasuredWidth();
	};

	@Override
	public int 取列表高度(){
		return gridview.getMeasuredHeight();
	};

	@Override
	public String 取项目分数(int id ){
		return datalist.get(id).fenshu;
	}

	@Override
	public String 取项目副标题(int id ){
		return datalist.get(id).subtitle;
	}

	@Override
	public String 取项目图片(int id ){
		return datalist.get(id).cover;
	}

	@Override
	public int 取项目数(){
		// Equals datalist.size(), because the adapter counts the same list.
		return adapter.getCount();
	}

	@Override
	public String 取项目标记(int id ){
		return datalist.get(id).hidden;
	}

	@Override
	public String 取项目标题(int id ){
		return datalist.get(id).title;
	}

	@Override
	public String 取项目集数(int id ){
		return datalist.get(id).jishu;
	}

	@Override
	public void 启用下拉刷新(){
		swipeLayout.setEnabled(true);
	}

	@Override
	public void 插入项目(int id,String 图片路径,String 集数,String 分数,String 主标题,String 副标题,String 隐藏描述){
		// Valid ids run from 0 up to the current count inclusive. Inserting at 2 in a five-item
		// list moves items 2..4 to 3..5.
		datalist.add(id,new Bean( 图片路径 , 集数 , 分数 , 主标题 , 副标题 , 隐藏描述 ));
		adapter.notifyDataSetChanged();
	}


	@Override
	public void 添加项目(String 图片路径,String 主标题){
		// Passes empty strings for the four other texts. getView hides empty texts, so the cell
		// shows only its cover and its title.
		添加项目2( 图片路径 , "","" , 主标题 , "" , "" );
	}

	@Override
	public void 添加项目2(String 图片路径,String 集数,String 分数,String 主标题,String 副标题,String 隐藏描述){
		datalist.add(new Bean( 图片路径 , 集数 , 分数 , 主标题 , 副标题 , 隐藏描述 ));
		adapter.notifyDataSetChanged();
	}


	@Override
	public void 清空项目(){
		datalist.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 滚动已到底部(){
		EventDispatcher.dispatchEvent(this, "滚动已到底部");
	}

	@Override
	public void 用户下拉刷新(){
		EventDispatcher.dispatchEvent(this, "用户下拉刷新");
	}

	@Override
	public void 置分数可视(boolean can){
		// The value is inverted because the adapter stores hiding, not showing.
		// notifyDataSetChanged rebinds the visible cells, so getView applies the flag at once.
		adapter.fenshuhide = ! can;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置副标题可视(boolean can){
		adapter.subtitlehide = ! can;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置标题可视(boolean can){
		adapter.titlehide = ! can;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置集数可视(boolean can){
		adapter.jishuhide =  ! can;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目分数(int id,String 分数  ){
		// The Bean is edited in place and the rebind shows the new text; an id outside the list
		// throws IndexOutOfBoundsException.
		datalist.get(id).fenshu = 分数;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目列数(int lieshuzhi){
		// Also written to the static columnCount, which grids created afterwards use.
		columnCount = lieshuzhi;
		gridview.setNumColumns( columnCount );
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目副标题(int id,String 副标题  ){
		datalist.get(id).subtitle = 副标题;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目图片(int id,String 图片路径  ){
		datalist.get(id).cover = 图片路径;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目图片高度(int 高){
		// getView applies this height only when it differs from 150, just as it applies the radius
		// only when it is not 0 and the shadow only when it is not 8.
		adapter.pparentHeight = 高;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目圆角大小(int 大小){
		adapter.radius = 大小;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标记(int id,String 标记  ){
		datalist.get(id).hidden = 标记;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标题(int id,String 标题 ){
		datalist.get(id).title = 标题;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目横向间距(int dpi){
		horizontalSpacing = dpi;
		gridview.setHorizontalSpacing(horizontalSpacing);
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目纵向间距(int dpi){
		verticalSpacing = dpi;
		gridview.setVerticalSpacing(verticalSpacing);
		gridview.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目阴影大小(int 宽){
		adapter.shaddow = 宽;
		gridview.requestLayout();
		adapter.notifyDataSetChanged();

	}

	@Override
	public void 置项目集数(int id,String 集数  ){
		datalist.get(id).jishu = 集数;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 表项被单击(int id){
		// The tapped position is passed to the handler as the event's argument.
		EventDispatcher.dispatchEvent(this, "表项被单击",id);
	}

	@Override
	public void 表项被长按(int id){
		EventDispatcher.dispatchEvent(this, "表项被长按",id);
	}

	@Override
	public void 用户继续上拉(){
		EventDispatcher.dispatchEvent(this, "用户继续上拉");
	}

}
