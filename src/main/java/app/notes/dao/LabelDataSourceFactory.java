package app.notes.dao;

import app.notes.entity.Label;

public class LabelDataSourceFactory extends k.s.e.a<Integer, Label> {
    public final LabelDaoImpl dao;
    public final k.u.m_2 statement;

    public LabelDataSourceFactory(LabelDaoImpl dao, k.u.m_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public k.s.e a() {
        return new LabelDataSource(this, dao.database, statement, false, "label");
    }
}
