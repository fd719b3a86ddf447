/*
 * Events that carry one payload object, set by setData and read back by getData.
 */
package com.talveza.event;

public interface BaseEvent {
	BaseEvent setData(Object obj);

	Object getData();

	public enum CommonEvent implements BaseEvent {
		LOGIN, LOGOUT;

		private Object obj;

		@Override
		public CommonEvent setData(Object obj) {
			// Each constant is a single shared instance, so the next setData call replaces this
			// payload for every holder.
			this.obj = obj;
			return this;
		}

		@Override
		public Object getData() {
			return obj;
		}
	}
}
