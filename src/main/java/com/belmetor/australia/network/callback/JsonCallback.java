package com.belmetor.australia.network.callback;

import com.belmetor.australia.network.IEntity;

/**
 * Gets the reply parsed into the request's entity.
 */
public abstract class JsonCallback extends BaseCallback<IEntity> {
}
