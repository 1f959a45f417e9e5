/*
 * Immutable pair of a folder title and a count, with bean-style getters beside the record
 * accessors.
 */
package com.meldefen.unifiedinbox.core;

public record FolderBean(String title, int count) {
  public String getTitle() {
    return title;
  }

  public int getCount() {
    return count;
  }
}
