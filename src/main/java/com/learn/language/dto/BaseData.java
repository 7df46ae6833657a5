package com.learn.language.dto;

/**
 * Base of the rows that DataLoader hands to a DataListener.
 */
public abstract class BaseData {
}
