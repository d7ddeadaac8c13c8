package com.solmeno.id3.sdk.data.mqttmsg;

import java.io.Serializable;

/** A message the broker passes on to the app beside device events. */
public class MqMsgMessage implements Serializable {
}
