/*
 * Splits product ad entries from JSON into a top group of at most four items and a gallery group
 * for the rest. The first constructor reads a mixed cpclist array and builds a CpcListDataVo or a
 * Cpc11stListDataVo for each entry, depending on its type. The second merges the auction and
 * gmarket arrays of a creatives object and keeps only the first four, for the top group. Each top
 * item gets type bit flags that mark the first item and whether another top item follows it.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpcDataVo {
	/**
	 * The outer field is created at declaration and never reassigned, so getCpcTopDataVo never
	 * returns null.
	 */
	public static class CpcTopDataVo{
		ArrayList<Object> arrCpcListDataVo = new ArrayList<Object>();

		public ArrayList<Object> getArrCpcListDataVo() {
			return arrCpcListDataVo;
		}
	}

	CpcTopDataVo cpcTopDataVo = new CpcTopDataVo();
	/**
	 * Stays null when the constructor finds no cpclist key (or, in the second constructor, no
	 * creatives key).
	 */
	ArrayList<Object> arrCpcGallaryDataVo;

	public ArrayList<Object> getArrCpcGallaryDataVo() {
		return arrCpcGallaryDataVo;
	}

	public CpcDataVo(JSONObject job, ShopLogoMap shopLogoMap) {
		try {
			if(job.has("cpclist")) {
				if (arrCpcGallaryDataVo ==null)
				arrCpcGallaryDataVo = new ArrayList<Object>();
				arrCpcGallaryDataVo.clear();
				if(cpcTopDataVo !=null && !cpcTopDataVo.getArrCpcListDataVo().isEmpty()) {
					cpcTopDataVo.getArrCpcListDataVo().clear();
				}
				JSONArray jsonArray = job.optJSONArray("cpclist");
				for(int i=0; i <jsonArray.length(); i++ ) {
					if(i<4) {
						if (jsonArray.getJSONObject(i).getString("type").equals("ebay")) {
							CpcListDataVo cpcListDataVoOne = new CpcListDataVo(jsonArray.getJSONObject(i).getJSONObject("data"));
							// Only CpcListDataVo items get a style and a shop logo address;
							// Cpc11stListDataVo items get neither here.
							cpcListDataVoOne.setStyle(0);
							cpcListDataVoOne.setLogoUrl(shopLogoMap.getShopUrlfromCode(cpcListDataVoOne.getShopcode()));
							// Example with six entries: entry 0 gets type 1 and then ORs in 16,
							// entries 1 and 2 OR 16 into their current type, and entry 3 ORs in
							// 256 as the last top slot. With two entries, entry 1 is the array's
							// last one and gets 256 instead.
							if(i==0){
								cpcListDataVoOne.setType(1 );
							}
							if(i !=3 && i !=(jsonArray.length()-1)){
								cpcListDataVoOne.setType(cpcListDataVoOne.getType()|16);
							}else {
								cpcListDataVoOne.setType(cpcListDataVoOne.getType()|256);
							}
							cpcTopDataVo.getArrCpcListDataVo().add(cpcListDataVoOne);
						}else {
							Cpc11stListDataVo cpcListDataVoOne = new Cpc11stListDataVo(jsonArray.getJSONObject(i).getJSONObject("data"));
							if(i==0){
								cpcListDataVoOne.setType(1 );
							}
							if(i !=3 && i !=(jsonArray.length()-1)){
								cpcListDataVoOne.setType(cpcListDataVoOne.getType()|16);
							}else {
								cpcListDataVoOne.setType(cpcListDataVoOne.getType()|256);
							}
							cpcTopDataVo.getArrCpcListDataVo().add(cpcListDataVoOne);
						}
					}else { // i>=4
						if (jsonArray.getJSONObject(i).getString("type").equals("ebay")) {
							CpcListDataVo cpcListDataVoOne = new CpcListDataVo(jsonArray.getJSONObject(i).getJSONObject("data"));
							cpcListDataVoOne.setStyle(1);
							cpcListDataVoOne.setLogoUrl(shopLogoMap.getShopUrlfromCode(cpcListDataVoOne.getShopcode()));
							arrCpcGallaryDataVo.add(cpcListDataVoOne);
						}else{
							Cpc11stListDataVo cpcListDataVoOne = new Cpc11stListDataVo(jsonArray.getJSONObject(i).getJSONObject("data"));
							arrCpcGallaryDataVo.add(cpcListDataVoOne);
						}
					}
				}
			}
		}catch (Exception e){
			// A missing type or data key throws, which ends the loop; items added before the
			// failure remain.
			Utils.Print(e.toString());
		}


	}

	public CpcTopDataVo getCpcTopDataVo() {
		return cpcTopDataVo;
	}

	public CpcDataVo(JSONObject job, ShopLogoMap shopLogoMap, boolean brand) {
		try {
			if(job.has("creatives")) {
				job = job.getJSONObject("creatives");



				if (arrCpcGallaryDataVo ==null)
					arrCpcGallaryDataVo = new ArrayList<Object>();
				arrCpcGallaryDataVo.clear();
				if(cpcTopDataVo !=null && !cpcTopDataVo.getArrCpcListDataVo().isEmpty()) {
					cpcTopDataVo.getArrCpcListDataVo().clear();
				}
				JSONArray arrJSONArray = new JSONArray();
				// Both keys are required: getJSONArray throws if either is missing, and the silent
				// catch then leaves the top group empty. Auction items come before gmarket items
				// in the merged order.
				JSONArray jsonArray = job.getJSONArray("auction");
				JSONArray jsonArray2 = job.getJSONArray("gmarket");
				for(int i=0; i< jsonArray.length(); i++) {
					arrJSONArray.put(jsonArray.getJSONObject(i));
				}
				for(int i=0; i< jsonArray2.length(); i++) {
					arrJSONArray.put(jsonArray2.getJSONObject(i));
				}


				// With a single merged item, entry 0 gets type 1|256 = 257. The gallery is left
				// empty here.
				for(int i=0; i < 4 && i < arrJSONArray.length(); i++ ) {
					CpcListDataVo cpcListDataVoOne = new CpcListDataVo(arrJSONArray.getJSONObject(i));
					cpcListDataVoOne.setStyle(0);
					cpcListDataVoOne.setLogoUrl(shopLogoMap.getShopUrlfromCode(cpcListDataVoOne.getShopcode()));
					if(i==0){
						cpcListDataVoOne.setType(1 );
					}
					if(i !=3 && i !=(arrJSONArray.length()-1)){
						cpcListDataVoOne.setType(cpcListDataVoOne.getType()|16);
					}else {
						cpcListDataVoOne.setType(cpcListDataVoOne.getType()|256);
					}
					cpcTopDataVo.getArrCpcListDataVo().add(cpcListDataVoOne);
				}
			}
		}catch (Exception e){
		}


	}


}
