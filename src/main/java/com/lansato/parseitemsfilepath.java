package com.lansato;

// Written from its callers: ParseServerResponse creates one per <Item> and never reads it.

public class parseitemsfilepath {
}
