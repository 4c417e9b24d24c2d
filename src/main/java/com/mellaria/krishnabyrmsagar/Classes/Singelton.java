package com.mellaria.krishnabyrmsagar.Classes;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds one Volley request queue for the whole process.
 */
public class Singelton {
    /**
     * Static and set from the first caller only; later contexts passed to getInstance are ignored.
     */
    private static Context mContext;
    private static Singelton mAppSingletonInstance;
    private RequestQueue mRequestQueue;




    //Make the constructor private so that this class cannot be
    //instantiated


    private Singelton(Context context) {

        //Assign the context
        mContext=context.getApplicationContext();

        //Initialize the request queue, this is our single request
        //Which we will be adding all our other requests
        mRequestQueue=getRequestQueue();

    }

    //This is static method for this class, here we will be returning
    //The instance of this singleton class, we are doing this to make sure
    //Only one instance of request queue is initialized throughtout our app
    public static synchronized Singelton getInstance(Context context){

        // Synchronized, so two threads cannot both create an instance.
        if(mAppSingletonInstance==null){

            mAppSingletonInstance=new Singelton(context);
        }

        return mAppSingletonInstance;

    }


    //This method will return the request queue that we initialized
    //If it's not already initialized in the constructor, we will do it here
    public RequestQueue getRequestQueue(){

        // The application context is used so the queue does not hold on to an Activity.
        if(mRequestQueue==null){

            mRequestQueue= Volley.newRequestQueue(mContext.getApplicationContext());


        }
        return mRequestQueue;
    }

    /**
     * The tag lets callers cancel requests by tag on the returned queue.
     */
    public <T> void addToRequestQueue(Request<T> req,String tag) {

        //Set the tag on the request
        req.setTag(tag);

        //Add the request to the RequestQueue
        getRequestQueue().add(req);

    }
}
