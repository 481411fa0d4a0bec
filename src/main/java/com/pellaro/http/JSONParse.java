/*
 * Builds the SDK's model objects from the server's JSON replies. Each parser reads a top-level
 * boolean "result" and string "msg" into the model. All but parseLoginout go on to read the "data"
 * object only when result is true, so on false the model carries just result and msg. Fields are
 * read with the opt methods, so a missing key gives an empty string, false or 0 instead of an
 * error; updatetype is the one exception. Text that is not a JSON object makes the constructor
 * throw JSONException, which ApiResponseFactory catches.
 */
package com.pellaro.http;

import com.fgsdk.model.Fgpy;
import com.pellaro.model.CodeMsg;
import com.pellaro.model.InitMsg;
import com.pellaro.model.LoginMessage;
import com.pellaro.model.Msg;
import com.pellaro.model.MsmPay;
import com.pellaro.model.PayConfig;
import com.pellaro.model.PayData;
import com.pellaro.model.PayMsg;
import com.pellaro.model.UpdateApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
	private static final String LOGTAG = "JSONParse";

	/**
	 * optBoolean gives false when "result" is absent or not boolean-like, and such a reply skips
	 * data entirely. With result true, data is expected to be present; if it is missing, the first
	 * optString call throws and the caller gets null.
	 */
	public static Object parseInitMsg(String jsonstr) throws JSONException {
		InitMsg initmsg = new InitMsg();
		
	      
		JSONObject obj = new JSONObject(jsonstr);
		boolean result=obj.optBoolean("result");
		initmsg.setResult(result);
	    initmsg.setMsg(obj.optString("msg"));		
	
		if(result)
		{
			JSONObject data = obj.optJSONObject("data");
			
			initmsg.setToken(data.optString("token"));
			initmsg.setSessid(data.optString("sessid"));
			initmsg.setQq(data.optString("qq"));
			initmsg.setPhone(data.optString("phone"));
			initmsg.setFpwd(data.optString("fpwd"));
			initmsg.setDscret(data.optString("dscret"));			
			initmsg.setLibaofloat(data.optString("libaofloat"));
			initmsg.setUserfloat(data.optString("userfloat"));			
			initmsg.setServicefloat(data.optString("servicefloat"));
			initmsg.setTuijianfloat(data.optString("tuijianfloat"));
			initmsg.setLibaonew(data.optString("libaonew"));
			initmsg.setServicenew(data.optString("servicenew"));
			// The server key "agree" fills the terms-of-service field; each other key has the same
			// name as its setter.
			initmsg.setTermsofservice(data.optString("agree"));
			initmsg.setIscut(data.optString("iscut"));
		}

		return initmsg;
	}
	
    public static Object parseUpdateApp(String jsonstr)throws JSONException {
    	UpdateApp updateApp = new UpdateApp();
    	JSONObject obj = new JSONObject(jsonstr);
    	boolean result=obj.optBoolean("result");
    	updateApp.setResult(result);
    	updateApp.setMsg(obj.optString("msg"));		
		
		if(result)
		{
			JSONObject data = obj.optJSONObject("data");	
			
			updateApp.setAnnouncemenstatus(data.optBoolean("announcemenstatus"));
			updateApp.setAnnouncementurl(data.optString("announcementurl"));
			updateApp.setUpdatecontent(data.optString("updatecontent"));
			updateApp.setNewversion(data.optBoolean("newversion"));
			updateApp.setVersionurl(data.optString("versionurl"));
			// updatetype alone is read with getString. When result is true, a reply without that
			// key throws JSONException and handleResponse returns null, not a partial UpdateApp.
			// announcemenstatus and newversion read as false when absent.
			updateApp.setUpdatetype(data.getString("updatetype"));
		
	    
		}
		return updateApp;	
	
	}
    
    public static Object parseRequestSMS(String jsonstr)throws JSONException{
    	
     
    	CodeMsg msg=new CodeMsg();
    	JSONObject obj = new JSONObject(jsonstr);
    	boolean result=obj.optBoolean("result");
    	msg.setResult(result);
    	msg.setMsg(obj.optString("msg"));		
    	
    	
    	if(result)
    	{
    		JSONObject data = obj.optJSONObject("data");	
    		// Only the "code" field of data is kept.
    		msg.setCode(data.optString("code"));    		
    	}
		return msg;
    	
    }
    
    public static Object parseRegister(String jsonstr)throws JSONException{
    	LoginMessage loginmessage=new LoginMessage();
    	JSONObject obj = new JSONObject(jsonstr);
    	boolean result=obj.optBoolean("result");
    	loginmessage.setResult(result);
    	loginmessage.setMsg(obj.optString("msg"));		
    	
    	
    	if(result)
    	{
    		JSONObject data = obj.optJSONObject("data");
    		
    		// This parser serves register, login and fusion login replies alike. The keys
    		// "service" and "tuijian" fill the serviceurl and tuijianurl fields, while every other
    		// key has the same name as its setter.
    		loginmessage.setGametoken(data.optString("gametoken"));
    		loginmessage.setTime(data.optString("time"));
    		loginmessage.setUid(data.optString("uid"));
    		loginmessage.setUserurl(data.optString("userurl"));
    		loginmessage.setOrderurl(data.optString("orderurl"));
    		loginmessage.setUname(data.optString("uname"));
    		loginmessage.setPwd(data.optString("pwd"));
    		loginmessage.setLibaourl(data.optString("libaourl"));
    		loginmessage.setServiceurl(data.optString("service"));
    		loginmessage.setTuijianurl(data.optString("tuijian"));
    		loginmessage.setGameurl(data.optString("gameurl"));
    	}
    	

   
		return loginmessage;
    	
    }
    
    public static Object parseGetPay(String jsonstr) throws JSONException{
    	PayConfig payConfig=new PayConfig();
    	PayData payData;
    	List<PayData> paylist=new ArrayList<PayData>();
    	JSONObject obj = new JSONObject(jsonstr);
    	boolean result=obj.optBoolean("result");
    	payConfig.setResult(result);
    	payConfig.setMsg(obj.optString("msg"));
    	
    	if(result)
    	{   
    		JSONObject data = obj.optJSONObject("data");
    		// glod, money and rate are read as longs and default to 0; optLong truncates a
    		// fractional value, so 2.5 becomes 2.
    		payConfig.setGlod(data.optLong("glod"));
    		payConfig.setMoney(data.optLong("money"));
    		payConfig.setRate(data.optLong("rate"));    		
    		JSONArray jsonArray=data.optJSONArray("paylist");
    		
    		// Each paylist entry becomes one PayData, in server order, and an empty array gives an
    		// empty list. With result true the array is expected to be present. Each entry must be
    		// an object because opt(i) is cast to JSONObject; any other entry throws, and
    		// handleResponse catches it.
    		for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject payObj=(JSONObject) jsonArray.opt(i);
				payData=new PayData();
				payData.setOverdrawn(payObj.optLong("overdrawn"));
				payData.setPaychar(payObj.optString("paychar"));
				payData.setPayname(payObj.optString("payname"));
				paylist.add(payData);
			}
    	    payConfig.setPaylist(paylist);    		
    	}   	
		return payConfig;
    	
    }
    
    /**
     * Reads only result and msg and ignores any data, so logout, password reset and role info
     * replies all map to a plain Msg.
     */
    public static Object parseLoginout(String jsonstr) throws JSONException{
   Msg msg=new Msg();
  
    JSONObject obj = new JSONObject(jsonstr);
	boolean result=obj.optBoolean("result");

    msg.setResult(result);
	msg.setMsg(obj.optString("msg"));	  
		return msg;
    }
    
    public static Object parseCenteMsmPay(String jsonstr) throws JSONException{
    	MsmPay msmPay=new MsmPay();
      
        JSONObject obj = new JSONObject(jsonstr);
    	boolean result=obj.optBoolean("result");
    	msmPay.setResult(result);
    	msmPay.setMsg(obj.optString("msg"));
    	if(result)
    	{   
    		JSONObject data = obj.optJSONObject("data");
    		
    		// Here a missing data or extinfo object is tolerated, and the model keeps only what
    		// was read up to that point. The keys "PayUrl" and "Billno" are capitalised and must
    		// match the server's case exactly.
    		if(data!=null){
    			msmPay.setPayurl(data.optString("PayUrl"));
    			msmPay.setBillno(data.optString("Billno"));	
    			  JSONObject msmdata = data.optJSONObject("extinfo");
    				if(msmdata!=null)
    				{
    	    			msmPay.setMz(msmdata.optString("mz"));
    	    			msmPay.setOid(msmdata.optString("oid"));
    	    			msmPay.setSessid(msmdata.optString("sessid"));
    	    			msmPay.setSpid(msmdata.optString("spid"));
    	    			msmPay.setSpurl(msmdata.optString("spurl"));
    	    			msmPay.setWzm(msmdata.optString("wzm"));
    	    			msmPay.setSign(msmdata.optString("sign"));
    				}
    		  
    		}
    		
    	}   	
		return msmPay;
    }

    /**
     * Reads the same PayUrl and Billno fields as parseCenteMsmPay, but into a PayMsg and without
     * the extinfo block.
     */
    public static Object parseCenterToPay(String jsonstr) throws JSONException{
    	PayMsg payMsg=new PayMsg();
      
        JSONObject obj = new JSONObject(jsonstr);
    	boolean result=obj.optBoolean("result");
    	payMsg.setResult(result);
    	payMsg.setMsg(obj.optString("msg"));
    	if(result)
    	{   
    		JSONObject data = obj.optJSONObject("data");
    		
    		if(data!=null){
    			payMsg.setPayUrl(data.optString("PayUrl"));
    			payMsg.setBillno(data.optString("Billno"));
    		  
    		}
    		
    	}   	
		return payMsg;
    }
    
    public static Object parseFusionpay(String jsonstr) throws JSONException{
    	Fgpy fgpay = new Fgpy();
    	
		JSONObject obj = new JSONObject(jsonstr);
		boolean result=obj.optBoolean("result");
		fgpay.setResult(result);
		fgpay.setMsg(obj.optString("msg"));

		// data is expected to be present when result is true; the four string fields default to
		// empty.
		if (result) {
			JSONObject data = obj.optJSONObject("data");

			fgpay.setUid(data.optString("uid"));
			fgpay.setOrderid(data.optString("orderid"));
			fgpay.setPayself(data.optString("payself"));
			fgpay.setPurl(data.optString("purl"));
		}

		return fgpay;
    }
    
}
