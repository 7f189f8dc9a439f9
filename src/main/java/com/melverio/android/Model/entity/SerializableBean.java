/*
 * A BaseModel that declares Serializable and adds no fields.
 */
package com.melverio.android.Model.entity;

import java.io.Serializable;

public final class SerializableBean extends BaseModel
  implements Serializable
{
}
