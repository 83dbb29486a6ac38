package com.lansato;

// Written from its callers: the SAX handlers create one per <Item> and never read it.

public class parseitems {
}
