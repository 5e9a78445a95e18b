package com.brarovik.api;

/** Command that the controller is busy with. */
public enum EnumCommand {
    OpenReader, GetPin
}
