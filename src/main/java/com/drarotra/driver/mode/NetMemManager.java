/*
 * Keeps a paged list. loadNexts asks the subclass's requestNexts for one page using skip and rows,
 * parses each object with parseMember into the mNexts buffer, and addNexts then moves that buffer
 * into mMembers. While mNexts is non-null, further loads and refreshes return false, so each load
 * must be followed by addNexts. startRefresh requests from skip 0 and makes the next addNexts
 * clear the old list first.
 */
package com.drarotra.driver.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetMemManager<T extends Serializable> implements Serializable
{// 分页加载
	private static final long serialVersionUID = -6595249441079549864L;
	
	public NetMemManager()
	{
		mMembers = new LinkedList<T>();
	}
	
	public synchronized void addNexts()
	{// 装载新加载的数据
		if (mNexts == null) return;
		try
		{
			if (mRefresh)// 刷新操作则清空原集合
			{
				mMembers.clear();
				mRefresh = false;
			}
			mMembers.addAll(mNexts);
		} catch (Exception e)
		{
		}
		mNexts = null;
	}
	
	public void clear()
	{// 清空集合
		mMembers.clear();
		mHasGotAll = false;
	}
	
	protected abstract JSONArray requestNexts(JSONObject params);// 加载数据
	
	public abstract T parseMember(JSONObject jsonMem);
	
	public List<T> getAllMembers()
	{// 返回控制的集合
		return mMembers;
	}
	
	public int getPageRows()
	{// 最大分页加载
		return mPageRows;
	}
	
	public boolean hasGotAll()
	{// 是否最后一页
		return mHasGotAll;
	}
	
	public synchronized boolean loadNexts() throws JSONException
	{// 加载下一页
		// Parsed as (hasGotAll && !mRefresh) || mNexts != null: a refresh is allowed after the
		// last page, but nothing loads while a page is still waiting.
		if (hasGotAll() && !mRefresh || mNexts != null) return false;
		
		JSONObject params = new JSONObject();
		params.accumulate("skip", mRefresh ? 0 : mMembers.size());
		params.accumulate("rows", mPageRows);
		
		JSONArray jsonMembers = requestNexts(params);// request for members
		
		if (jsonMembers == null) return false;
		
		// With 20 rows and 40 members, skip is 40, and a reply of 7 marks the end; the length
		// counts raw entries, including ones skipped below.
		if (jsonMembers.length() != mPageRows) mHasGotAll = true;
		
		mNexts = new ArrayList<T>();
		for (int i = 0; i < jsonMembers.length(); i++)
		{
			JSONObject jsonMem = jsonMembers.optJSONObject(i);
			if (jsonMem == null) continue;
			T mem = parseMember(jsonMem);
			if (mem == null) continue;
			mNexts.add(mem);
		}
		
		return true;
	}
	
	public void setPageRows(int rows)
	{// 设置最大分页
		if (rows < 1) throw new RuntimeException("the page rows should bigger than 0 !");
		mPageRows = rows;
	}
	
	public synchronized boolean startRefresh() throws JSONException
	{// 刷新
		if (mNexts != null) return false;
		mRefresh = true;
		mHasGotAll = false;
		return loadNexts();
	}
	
	private int 			mPageRows = 20; // 最大分页
	protected boolean 		mHasGotAll = false;
	protected boolean 		mRefresh;	
	private List<T> 		mMembers;
	protected List<T> 		mNexts;
	
}
