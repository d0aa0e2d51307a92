/*
 * Carries four independent text fields for a product, main, detail and two notes, as plain strings
 * read and written through getters and setters with no derived values.
 */
package com.melretro.app.webservice.model.product;

public class TextsWeb {

    private String main;

    private String detail;

    private String noteList;

    private String noteDetail;

    public String getDetail() {
        return detail;
    }

    public String getMain() {
        return main;
    }

    public String getNoteDetail() {
        return noteDetail;
    }

    public String getNoteList() {
        return noteList;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setNoteDetail(String noteDetail) {
        this.noteDetail = noteDetail;
    }

    public void setNoteList(String noteList) {
        this.noteList = noteList;
    }
}
