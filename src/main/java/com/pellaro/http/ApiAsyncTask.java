package com.pellaro.http;

/** The thread that WebApi.startThreadRequest starts and returns. */
public abstract class ApiAsyncTask extends Thread {
}
