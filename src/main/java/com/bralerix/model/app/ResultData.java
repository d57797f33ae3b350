package com.bralerix.model.app;

/**
 * The API's envelope around an answer.
 */
public class ResultData<T> {
    public T data;
}
